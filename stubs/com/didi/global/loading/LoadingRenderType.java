// Stand-in for the maker's loading widget (com.didi.global.loading): the render type the app passes.
package com.didi.global.loading;

public enum LoadingRenderType {
    ANIMATION
}
