/*
 * Empty abstract base that ConstantStage, ReferenceStage and TransformStage extend.
 */
package app.firestore.pipeline;

public abstract class Stage {}
