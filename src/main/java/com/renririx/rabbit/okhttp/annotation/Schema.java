/*
 * Annotation holding one description string; because it declares no @Retention, the value is not
 * visible through reflection at runtime.
 */
package com.renririx.rabbit.okhttp.annotation;

public @interface Schema {
    String description() default "description";
}
