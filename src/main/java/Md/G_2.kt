package Md

/** Firestore pipeline options by name (shrunk name): the tree's app.common.PipelineOptions. */
typealias G_2 = app.common.PipelineOptions
