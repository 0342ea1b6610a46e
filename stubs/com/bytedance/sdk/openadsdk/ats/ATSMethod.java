// Stand-in for the Pangle ad SDK's ATSMethod annotation (not on Maven Central): a marker, nothing reads it.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ATSMethod {
    int value();
}
