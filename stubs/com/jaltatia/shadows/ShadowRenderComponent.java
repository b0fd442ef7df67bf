// Stands in for TPMediaKit's render adapter behind RenderComponent: a handle the player engine
// is given, released with the component.
package com.jaltatia.shadows;

import com.jaltatia.media.rendercomponent.RenderComponent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RenderComponent.class)
public class ShadowRenderComponent {

    public static class RenderAdapter {
        public volatile boolean deinited;
    }

    @Implementation
    protected long constructNative() {
        return NativeMemory.register(new RenderAdapter());
    }

    @Implementation
    protected void deinitNative(long pNative) {
        RenderAdapter adapter = NativeMemory.get(pNative);
        if (adapter != null) {
            adapter.deinited = true;
        }
    }

    @Implementation
    protected void finalizeNative(long pNative) {
        NativeMemory.release(pNative);
    }
}
