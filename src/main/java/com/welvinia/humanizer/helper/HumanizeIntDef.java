/*
 * Declares a source-only meta-annotation, usable only on other annotation types, carrying an int
 * array and a boolean flag.
 */
package com.welvinia.humanizer.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface HumanizeIntDef {
    int[] value() default {};

    boolean flag() default false;
}
