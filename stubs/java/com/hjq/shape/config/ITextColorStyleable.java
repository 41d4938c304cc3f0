/*
 * Stand-in for ShapeView (getActivity, JitPack com.github.getActivity:ShapeView 8.x-9.x), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.shape.config;

/**
 * A view whose text colour ShapeView can style. The library's getters are left out: the app
 * calls none.
 */
public interface ITextColorStyleable {
}
