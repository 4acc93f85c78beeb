package drawable

import android.content.res.Resources
import resource.ResourceHandle

/** A resource shown as a drawable with the given resources. */
class DrawableResource(@JvmField val resources: Resources, @JvmField val source: ResourceHandle) : ResourceHandle
