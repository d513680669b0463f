/*
 * Retained at run time, so the annotation can be read by reflection from a field; the name must
 * always be given, while unique defaults to false.
 */
package com.aldalix.external.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Column name of a field in a Model class; unique marks a column whose values must not repeat.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
	public abstract String name();

	public abstract boolean unique() default false;
}
