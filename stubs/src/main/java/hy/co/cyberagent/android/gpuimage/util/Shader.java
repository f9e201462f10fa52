/*
 * Stand-in for the GPUImage shader program helper. It keeps the sources and hands out a stable
 * location per name; no GL program is compiled.
 */
package hy.co.cyberagent.android.gpuimage.util;

import java.util.HashMap;
import java.util.Map;

public class Shader {
    private String mVertexSource;
    private String mFragmentSource;
    private final Map<String, Integer> mLocations = new HashMap<>();
    private boolean mInUse;

    public boolean initFromSource(String vertexSource, String fragmentSource) {
        mVertexSource = vertexSource;
        mFragmentSource = fragmentSource;
        return vertexSource != null && fragmentSource != null;
    }

    public void useProgram() {
        mInUse = true;
    }

    public boolean isInUse() {
        return mInUse;
    }

    public int getAttribLocation(String name) {
        Integer location = mLocations.get(name);
        if (location == null) {
            location = mLocations.size();
            mLocations.put(name, location);
        }
        return location;
    }

    public void release() {
        mInUse = false;
        mLocations.clear();
    }
}
