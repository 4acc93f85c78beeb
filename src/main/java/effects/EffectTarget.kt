package effects

/** What a motion's effect is applied to (a shrunk Compose type). */
class EffectTarget
