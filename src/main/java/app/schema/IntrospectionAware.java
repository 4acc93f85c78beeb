/*
 * Declares one method for types that supply their ClassDescriptor introspection data.
 */
package app.schema;

public interface IntrospectionAware {
    ClassDescriptor getIntrospectionData();
}
