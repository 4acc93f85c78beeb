package transcode

import load.LoadOptions
import resource.ResourceHandle

/** Turns a decoded resource into a drawable resource. */
interface DrawableTranscoder {
    fun wrapResources(b: ResourceHandle?, iVar: LoadOptions?): ResourceHandle?
}
