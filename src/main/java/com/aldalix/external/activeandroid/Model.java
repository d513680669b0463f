package com.aldalix.external.activeandroid;

/**
 * Base of the classes annotated with {@link com.aldalix.external.activeandroid.annotation.Table}.
 */
public abstract class Model {
}
