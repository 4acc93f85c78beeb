/*
 * Declares an empty final class with no fields and no methods.
 */
package app.ui.props;

public final class EmptyConstants {
}
