/*
 * Holds where a Lottie animation's JSON file and image folder are, and whether they come from app
 * assets. NikoAnimView hands it to a Lottie player through setLottieCustomPath. The no-argument
 * constructor leaves both paths null and isAssets false until the setters fill them.
 */
package com.dallevex.niko.common.widget.anim;

//lottie json 动画的路径自定义参数类
public class NikoLottieCustonPath {
    private String imageDirPath;
    private String jsonPath;
    private boolean isAssets;

    public NikoLottieCustonPath(String imageDirPath, String jsonPath, boolean isAssets) {
        this.imageDirPath = imageDirPath;
        this.jsonPath = jsonPath;
        this.isAssets = isAssets;
    }

    public NikoLottieCustonPath() {
    }

    public String getImageDirPath() {
        return imageDirPath;
    }

    public void setImageDirPath(String imageDirPath) {
        this.imageDirPath = imageDirPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public boolean isAssets() {
        return isAssets;
    }

    public void setAssets(boolean assets) {
        isAssets = assets;
    }

    @Override
    public String toString() {
        return "NikoLottieCustonPath{" +
                "imageDirPath='" + imageDirPath + '\'' +
                ", jsonPath='" + jsonPath + '\'' +
                ", isAssets=" + isAssets +
                '}';
    }
}
