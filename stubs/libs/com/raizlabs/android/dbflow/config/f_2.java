/*
 * Stand-in for DBFlow 4: FlowManager under the minified name com.raizlabs.android.dbflow.config.f_2
 * the code calls. A thin alias: the implementation is
 * com.raizlabs.android.dbflow.config.FlowManager.
 */
package com.raizlabs.android.dbflow.config;

public class f_2 extends FlowManager {
}
