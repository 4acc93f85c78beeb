package com.facebook.imagepipeline.nativecode

import content.ContentScope

// The parts of a content scope the shrunk composables hand to the modifiers.
internal val ContentScope.c get() = outerScope
internal val ContentScope.b get() = parentScope
internal val ContentScope.d get() = nestedScope
