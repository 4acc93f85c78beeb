/*
 * Declares reading and writing a property by its id and index.
 */
package app.schema;

public interface PropertyAccessor {
    Object __pika$PropertyGet(Object propId, int index);

    void __pika$PropertySet(Object propId, int index, Object value);
}
