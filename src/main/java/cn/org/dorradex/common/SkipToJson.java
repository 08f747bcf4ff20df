package cn.org.dorradex.common;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Annotated fields are skipped when writing JSON; UIHelper installs it for serialization only, so
 * they are still read.
 */
public class SkipToJson implements ExclusionStrategy {
	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return clazz.getAnnotation(NoToJsonAn.class) != null;
	}

	@Override
	public boolean shouldSkipField(FieldAttributes field) {
		return field.getAnnotation(NoToJsonAn.class) != null;
	}
}
