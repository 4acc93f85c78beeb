package app.tasks2

class OptionsOverride(options: Md.G_2) : Ck.b_2(options) {
    /**
     * Returns a new OptionsOverride so the subtype survives a change of options.
     */
    override fun y1(options: Md.G_2): Ck.b_2 {
        return OptionsOverride(options)
    }

}
