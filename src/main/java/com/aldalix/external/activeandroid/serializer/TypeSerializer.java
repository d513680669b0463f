/*
 * Base for converters between a deserialized type and a serialized type: each subclass reports
 * both classes and converts values either way through untyped Object parameters.
 */
package com.aldalix.external.activeandroid.serializer;

public abstract class TypeSerializer {
    ///////////////////////////////////////////////////////////////////////////
    // Public Methods
    ///////////////////////////////////////////////////////////////////////////

    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
