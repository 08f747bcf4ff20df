/*
 * Marks fields or methods to leave out of JSON output; runtime retention lets SkipToJson find it
 * by reflection, and SkipToJson never reads value.
 */
package cn.org.dorradex.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gson策略的注解类
 * 
 * 用于排除不需要转为json的字段，在字段或方法上注解即可
 * 
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface NoToJsonAn {
	String value() default "";
}
