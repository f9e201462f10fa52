/*
 * Smooths and brightens skin in a camera frame on the GPU using four render passes, leaving the
 * result in a texture that getLastTextureID returns. onDraw runs the passes in a fixed order
 * through one framebuffer object, re-attaching a different target texture for each pass. First the
 * squared camera colours go into mEffectTexture and are averaged vertically into mMeanIITexture.
 * Then mEffectTexture is overwritten with the vertically averaged camera colour plus a
 * skin-likelihood alpha. The last pass finishes both averages horizontally, smooths
 * edge-preservingly, applies a log whitening curve weighted by the skin alpha and writes
 * mEPFTexture. onOutputSizeChanged must run before drawing because it allocates the textures and
 * framebuffer that every pass binds.
 */
package hy.co.cyberagent.android.gpuimage;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import hy.co.cyberagent.android.gpuimage.util.Drawable2d;
import hy.co.cyberagent.android.gpuimage.util.GLTexture;
import hy.co.cyberagent.android.gpuimage.util.Shader;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * The camera source must be an external OES texture, because three of the four fragment shaders
 * sample it through samplerExternalOES.
 */
public class GPUImageBeautyFace3Filter extends GPUImageFilter {
    /**
     * Passes positions through uMVPMatrix and texture coordinates through uTexMatrix; renderQuad
     * sets both uniforms on every draw.
     */
    public static final String MEAN_V0_SHADER = "" +
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "\n" +
            "varying vec2 vTexCoord;\n" +
            "varying vec2 vEffectTexCoord;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "    vEffectTexCoord = (aTextureCoord).xy;\n" +
            "}\n";

    public static final String MEAN_F0_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform samplerExternalOES uSrcTexture;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec3 pixel = texture2D(uSrcTexture, vTexCoord).rgb;\n" +
            "    gl_FragColor = vec4(pixel * pixel, 1.0);\n" +
            "}\n";

    public static final String MEAN_V1_SHADER = "" +
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "\n" +
            "varying vec2 vTexCoord;\n" +
            "varying vec2 vEffectTexCoord;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "    vEffectTexCoord = (aTextureCoord).xy;\n" +
            "}\n";

    /**
     * Vertical box average of the squared image, with halfH and uYStep in texture units. With
     * mBlur 31 and a 4-pixel step, the loop visits offsets -15.5, -11.5, ..., 12.5 pixels, so num
     * is 8 in exact arithmetic.
     */
    public static final String MEAN_F1_SHADER = "" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D uSrcTexture;\n" +
            "uniform float uBoxHeight;\n" +
            "uniform float uYStep;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec3 sum_II = vec3(0.0, 0.0, 0.0);\n" +
            "    lowp float halfH = uBoxHeight / 2.0;\n" +
            "    int num = 0;\n" +
            "    for (lowp float j = -halfH; j < halfH; j += uYStep)\n" +
            "    {\n" +
            "        sum_II += texture2D(uSrcTexture, vTexCoord + vec2(0, j)).rgb;\n" +
            "        num ++;\n" +
            "    }\n" +
            "\n" +
            "    gl_FragColor = vec4(sum_II / float(num), 1.0);\n" +
            "    // lowp vec3 pixel = texture2D(uSrcTexture, vTexCoord).rgb;\n" +
            "    // gl_FragColor = vec4(pixel, 1.0);\n" +
            "}\n";

    public static final String EFEACT_V0_SHADER = "" +
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "\n" +
            "varying vec2 vTexCoord;\n" +
            "varying vec2 vEffectTexCoord;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "    vEffectTexCoord = (aTextureCoord).xy;\n" +
            "}\n";

    /**
     * Same vertical average, but of the camera colour, with an alpha that rates skin from the
     * BT.601 Cb and Cr of the averaged colour. Inside the Cb 77..127, Cr 133..173 box alpha is 1.
     * Outside it, each chroma's distance from the box centre (102 or 153) is scaled over 100, and
     * the two are averaged and squared. For example, Cb 60 and Cr 153 give (0.58 + 1.0) / 2 =
     * 0.79, squared about 0.624.
     */
    public static final String EFEACT_F0_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;         // (0.0, 0.0) to (1.0, 1.0)\n" +
            "uniform samplerExternalOES uSrcTexture;\n" +
            "\n" +
            "// uniform float uBoxWidth;\n" +
            "uniform float uBoxHeight;\n" +
            "// uniform float uXStep;\n" +
            "uniform float uYStep;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "//    lowp vec3 sum = vec3(0.0, 0.0, 0.0);\n" +
            "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[0]).rgb * 0.05;\n" +
            "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[1]).rgb * 0.09;\n" +
            "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[2]).rgb * 0.12;\n" +
            "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[3]).rgb * 0.15;\n" +
            "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[4]).rgb * 0.18;\n" +
            "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[5]).rgb * 0.15;\n" +
            "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[6]).rgb * 0.12;\n" +
            "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[7]).rgb * 0.09;\n" +
            "//    sum += texture2D(uSrcTexture, vTexCoord + vBlurTextureCoord[8]).rgb * 0.05;\n" +
            "//    gl_FragColor = vec4(sum, 1.0);\n" +
            "\n" +
            "    lowp vec3 sum_I = vec3(0.0, 0.0, 0.0);\n" +
            "//    lowp float halfW = uBoxWidth / 2.0;\n" +
            "    lowp float halfH = uBoxHeight / 2.0;\n" +
            "    int num = 0;\n" +
            "    for (lowp float j = -halfH; j < halfH; j += uYStep)\n" +
            "    {\n" +
            "        lowp vec3 pixel = texture2D(uSrcTexture, vTexCoord + vec2(0, j)).rgb;\n" +
            "        sum_I += pixel;\n" +
            "        // sum_II += pixel * pixel;\n" +
            "        num ++;\n" +
            "    }\n" +
            "\n" +
            "    gl_FragColor.rgb = sum_I / float(num);\n" +
            "\n" +
            "    lowp float Cb = -0.148 * gl_FragColor.r * 255.0 - 0.291 * gl_FragColor.g * 255.0 + 0.439 * gl_FragColor.b * 255.0 + 128.0;\n" +
            "    lowp float Cr = 0.439 * gl_FragColor.r * 255.0 - 0.368 * gl_FragColor.g * 255.0 - 0.071 * gl_FragColor.b * 255.0 + 128.0;\n" +
            "    if (Cb > 77.0 && Cb < 127.0 && Cr > 133.0 && Cr < 173.0)\n" +
            "    {\n" +
            "        gl_FragColor.a = 1.0;\n" +
            "    }\n" +
            "    else\n" +
            "    {\n" +
            "        lowp float maxSkinVal = 100.0;\n" +
            "        lowp float skinValueCb = (maxSkinVal - abs(Cb - 102.0)) / maxSkinVal;\n" +
            "        lowp float skinValueCr = (maxSkinVal - abs(Cr - 153.0)) / maxSkinVal;\n" +
            "        gl_FragColor.a = (skinValueCb + skinValueCr) * 0.5;\n" +
            "        gl_FragColor.a = pow(gl_FragColor.a, 2.0);\n" +
            "    }\n" +
            "}\n";

    /**
     * Only vTexCoord is produced, and EFEACT_F1 uses it for all three samplers, so the caller's
     * texture matrix also shapes how the intermediate textures are read.
     */
    public static final String EFEACT_V1_SHADER = "" +
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "\n" +
            "varying vec2 vTexCoord;\n" +
            "\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTexCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    /**
     * Finishes the separable box means horizontally: mean_I from the vertically averaged colour,
     * mean_II from the vertically averaged squares. Then var = mean_II - mean_I², a = var / (var +
     * uEps), b = mean_I - a·mean_I, and epf = a·centre + b. High-variance edges get a near 1 and
     * keep detail; flat areas get a near 0 and take the mean. For example, var 0.01 with eps
     * 0.009311 gives a ≈ 0.518. epf.a is the horizontal mean of the skin weight.
     */
    public static final String EFEACT_F1_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;         // (0.0, 0.0) to (1.0, 1.0)\n" +
            "\n" +
            "uniform samplerExternalOES uSrcTexture;\n" +
            "uniform sampler2D uEffectTexture;\n" +
            "uniform sampler2D uMeanIITexture;\n" +
            "uniform float uEps;\n" +
            "uniform float uBoxWidth;\n" +
            "uniform float uXStep;\n" +
            "uniform float uWhiteness;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 textureColor = texture2D(uEffectTexture, vTexCoord);\n" +
            "    lowp vec4 II = textureColor * textureColor;\n" +
            "    lowp vec4 sum_I = vec4(0.0, 0.0, 0.0, 0.0);\n" +
            "    lowp vec4 sum_II = vec4(0.0, 0.0, 0.0, 0.0);\n" +
            "    lowp float halfW = uBoxWidth / 2.0;\n" +
            "    int num = 0;\n" +
            "    for (lowp float i = -halfW; i < halfW; i += uXStep)\n" +
            "    {\n" +
            "        sum_I += texture2D(uEffectTexture, vTexCoord + vec2(i, 0));\n" +
            "        sum_II += texture2D(uMeanIITexture, vTexCoord + vec2(i, 0));\n" +
            "        num ++;\n" +
            "    }\n" +
            "\n" +
            "    lowp vec3 mean_I = sum_I.rgb / float(num);\n" +
            "    lowp vec3 mean_II = sum_II.rgb / float(num);\n" +
            "    lowp vec3 var_I = mean_II - mean_I * mean_I;\n" +
            "    lowp vec3 uA = var_I / (var_I + uEps);\n" +
            "    lowp vec3 uB = mean_I - uA * mean_I;\n" +
            "    lowp vec4 epf = vec4(uA.rgb * textureColor.rgb + uB.rgb, sum_I.a / float(num));\n" +
            "\n" +
            "    lowp vec4 oral = texture2D(uSrcTexture, vTexCoord);\n" +
            "    lowp vec4 curve = log(oral * (uWhiteness - 1.0) + 1.0) / log(uWhiteness);\n" +
            "\n" +
            "    lowp float G = oral.g;\n" +
            "    lowp float G1 = 1.0 - epf.g;\n" +
            "    G1 = (min(1.0, max(0.0, ((G)+2.0*(G1)-1.0))));\n" +
            "    lowp float G2 = mix(G, G1, 0.5);\n" +
            "\n" +
            "    G2 = ((G2) <= 0.5 ? (G2)*(G2) / 0.5 : 1.0 - (1.0 - (G2))*(1.0 - (G2)) / 0.5);\n" +
            "    G2 = ((G2) <= 0.5 ? (G2)*(G2) / 0.5 : 1.0 - (1.0 - (G2))*(1.0 - (G2)) / 0.5);\n" +
            "    G2 = ((G2) <= 0.5 ? (G2)*(G2) / 0.5 : 1.0 - (1.0 - (G2))*(1.0 - (G2)) / 0.5);\n" +
            "\n" +
            "    lowp vec4 res = mix(curve, oral, G2);\n" +
            "\n" +
            "    gl_FragColor = vec4(mix(oral.rgb, res.rgb, epf.a), 1.0);\n" +
            "}\n";

    /**
     * Supplies the full-screen quad vertices and the default texture coordinates used by every
     * pass.
     */
    private Drawable2d mRectDrawable = new Drawable2d();
    /**
     * Filled in onInit. Used as the MVP matrix for every pass and as the texture matrix for the
     * three intermediate passes.
     */
    private float[] IDENTITY_MATRIX = new float[16];

    /**
     * Four programs, one per pass, compiled in onInit.
     */
    private final Shader mEffect0Shader = new Shader();
    private final Shader mEffect1Shader = new Shader();
    private final Shader mMeanII0Shader = new Shader();
    private final Shader mMeanII1Shader = new Shader();

    /**
     * Size of the two intermediate textures and the viewport for the first three passes. The blur
     * uniforms divide by these values, so they must be set by onOutputSizeChanged first.
     */
    private int mPreviewWidth = 0, mPreviewHeight = 0;

    /**
     * doEffect1 uploads this value as uEps.
     */
    private float mEps = 0.009311f;
    /**
     * Base w of the curve log(c·(w-1)+1) / log(w), which keeps 0 at 0 and 1 at 1 and lifts the
     * midtones. With 2, a value of 0.5 becomes log 1.5 / log 2 ≈ 0.585.
     */
    private float mWhiteness = 2.0f;
    /**
     * Box size in preview pixels, used in both directions. It is divided by the preview height
     * (vertical passes) or width (horizontal pass) to get texture units; with a 4-pixel step, 31
     * yields 8 taps per direction.
     */
    private float mBlur = 31.0f;

    /**
     * A single framebuffer shared by all passes; null means it is not allocated, and
     * destroyFramebuffers sets it back to null.
     */
    private IntBuffer mFramebuffer = null;
    /**
     * Intermediate size is image size × 10 / this value in integer maths: 10 gives full size and
     * 20 gives half (720 becomes 360). Zero makes onOutputSizeChanged throw ArithmeticException.
     */
    private int mZoomRate = 10;

    /**
     * Holds the squared colour after doMeanII_pass0, then the averaged colour with skin alpha
     * after doEffect0; the reuse is why pass order matters.
     */
    private final GLTexture mEffectTexture = new GLTexture();
    private final GLTexture mMeanIITexture = new GLTexture();
    /**
     * Final output, allocated at output size with width and height swapped, matching the viewport
     * in doEffect1.
     */
    private final GLTexture mEPFTexture = new GLTexture();

    public GPUImageBeautyFace3Filter(int zoomRate) {
        mZoomRate = zoomRate;
    }

    @Override
    public void onInit() {
        // Must be set before any pass, since every renderQuad call uploads it as the MVP matrix.
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
        mEffect0Shader.initFromSource(EFEACT_V0_SHADER, EFEACT_F0_SHADER);
        mEffect1Shader.initFromSource(EFEACT_V1_SHADER, EFEACT_F1_SHADER);
        mMeanII0Shader.initFromSource(MEAN_V0_SHADER, MEAN_F0_SHADER);
        mMeanII1Shader.initFromSource(MEAN_V1_SHADER, MEAN_F1_SHADER);
    }

    /**
     * Feeds the program the caller has already made current and draws a 4-vertex strip into
     * whatever framebuffer and viewport are bound. A null textureCoord falls back to the
     * drawable's own coordinates.
     */
    private void renderQuad(final Shader shader, final float[] texMatrix, FloatBuffer textureCoord) {
        final int aPositionLoc = shader.getAttribLocation("aPosition");
        final int uMVPMatrixLoc = shader.getAttribLocation("uMVPMatrix");
        final int uTexMatrixLoc = shader.getAttribLocation("uTexMatrix");
        final int aTextureCoordLoc = shader.getAttribLocation("aTextureCoord");
        final int uSrcTextureLoc = shader.getAttribLocation("uSrcTexture");

        // A sampler uniform takes a texture unit index, not a texture id, so each pass binds its
        // source on unit 0 before calling this.
        GLES20.glUniform1i(uSrcTextureLoc, 0);
        GLES20.glUniformMatrix4fv(uMVPMatrixLoc, 1, false, IDENTITY_MATRIX, 0);
        GLES20.glUniformMatrix4fv(uTexMatrixLoc, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(aPositionLoc);
        GLES20.glVertexAttribPointer(aPositionLoc, mRectDrawable.getCoordsPerVertex(),
                GLES20.GL_FLOAT, false,
                mRectDrawable.getVertexStride(), mRectDrawable.getVertexBuffer());
        GLES20.glEnableVertexAttribArray(aTextureCoordLoc);
        // Only doEffect1 passes a non-null buffer, the caller's textureBuffer; onDraw passes null
        // to the intermediate passes.
        if (textureCoord != null) {
            GLES20.glVertexAttribPointer(aTextureCoordLoc, 2, GLES20.GL_FLOAT,
                    false, mRectDrawable.getTexCoordStride(), textureCoord);
        } else {
            GLES20.glVertexAttribPointer(aTextureCoordLoc, 2, GLES20.GL_FLOAT,
                    false, mRectDrawable.getTexCoordStride(), mRectDrawable.getTexCoordBuffer());
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Renders the squared camera image into mEffectTexture at preview size. It uploads the
     * identity texture matrix, not its texMatrix argument.
     */
    private void doMeanII_pass0(final int textureId, final float[] texMatrix, FloatBuffer textureCoord) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer.get(0));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mEffectTexture.getTextureId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mEffectTexture.getTextureId(), 0);

        mMeanII0Shader.useProgram();
        // activate texture camera
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The external OES target is required because MEAN_F0_SHADER samples through
        // samplerExternalOES.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        renderQuad(mMeanII0Shader, IDENTITY_MATRIX, textureCoord);
    }

    /**
     * Reads mEffectTexture while it still holds the squares, so it must run after doMeanII_pass0
     * and before doEffect0 overwrites that texture.
     */
    private void doMeanII_pass1(final int textureId, final float[] texMatrix, FloatBuffer textureCoord) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer.get(0));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mMeanIITexture.getTextureId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mMeanIITexture.getTextureId(), 0);

        mMeanII1Shader.useProgram();

        final int uBoxHeightLoc = mMeanII1Shader.getAttribLocation("uBoxHeight");
        final int uYStepLoc = mMeanII1Shader.getAttribLocation("uYStep");

        // For a preview height of 640, the box is 31 / 640 ≈ 0.0484 and the step is 4 / 640 =
        // 0.00625 in texture units.
        GLES20.glUniform1f(uBoxHeightLoc, mBlur / (float) mPreviewHeight);
        GLES20.glUniform1f(uYStepLoc, 4.0f / (float) mPreviewHeight);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mEffectTexture.getTextureId());

        // The source here is an internal 2D texture, so the default coordinates are used.
        renderQuad(mMeanII1Shader, IDENTITY_MATRIX, null);
    }

    /**
     * Overwrites mEffectTexture with the vertically averaged camera colour and the skin alpha,
     * which doEffect1 reads.
     */
    private void doEffect0(final int textureId, final float[] texMatrix, FloatBuffer textureCoord) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer.get(0));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mEffectTexture.getTextureId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mEffectTexture.getTextureId(), 0);

        mEffect0Shader.useProgram();

        final int uBoxHeightLoc = mEffect0Shader.getAttribLocation("uBoxHeight");
        final int uYStepLoc = mEffect0Shader.getAttribLocation("uYStep");

        GLES20.glUniform1f(uBoxHeightLoc, mBlur / (float) mPreviewHeight);
        GLES20.glUniform1f(uYStepLoc, 4.0f / (float) mPreviewHeight);

        // activate texture camera
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        renderQuad(mEffect0Shader, IDENTITY_MATRIX, textureCoord);
    }

    private void doEffect1(final int textureId, final float[] texMatrix, FloatBuffer textureCoord) {
        // Switches from the preview-size viewport set in onDraw to the output size in the same
        // swapped order used to allocate mEPFTexture.
        GLES20.glViewport(0, 0, mOutputHeight, mOutputWidth);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer.get(0));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mEPFTexture.getTextureId());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mEPFTexture.getTextureId(), 0);

        mEffect1Shader.useProgram();

        final int uWhitenessLoc = mEffect1Shader.getAttribLocation("uWhiteness");
        final int uBoxWidthLoc = mEffect1Shader.getAttribLocation("uBoxWidth");
        final int uXStepLoc = mEffect1Shader.getAttribLocation("uXStep");
        final int uEpsLoc = mEffect1Shader.getAttribLocation("uEps");
        final int uMeanIITextureLoc = mEffect1Shader.getAttribLocation("uMeanIITexture");
        final int uEffectTextureLoc = mEffect1Shader.getAttribLocation("uEffectTexture");

        GLES20.glUniform1f(uBoxWidthLoc, mBlur / (float) mPreviewWidth);
        GLES20.glUniform1f(uXStepLoc, 4.0f / (float) mPreviewWidth);
        GLES20.glUniform1f(uEpsLoc, mEps);
        // Units are mapped as 0 camera, 2 mean of squares and 3 averaged colour; these must match
        // the glActiveTexture and glBindTexture pairs below.
        GLES20.glUniform1i(uEffectTextureLoc, 3);
        GLES20.glUniform1i(uMeanIITextureLoc, 2);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mEffectTexture.getTextureId());
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mMeanIITexture.getTextureId());
        GLES20.glUniform1f(uWhitenessLoc, mWhiteness);

        // In the shader, G1 = clamp(G + 2·(1 - epf.g) - 1), a linear-light mix of green with
        // inverted smoothed green, and G2 is halfway between G and G1. Three rounds of 2x² (or 1 -
        // 2(1-x)² above 0.5) push G2 toward 0 or 1: 0.25 → 0.125 → 0.03125 → about 0.002. Low G2
        // picks the whitened curve, and the result is blended over the original by the skin weight
        // epf.a.
        renderQuad(mEffect1Shader, texMatrix, textureCoord);
    }

    /**
     * Frees the three textures and the framebuffer; resetting mFramebuffer to null means a later
     * call skips glDeleteFramebuffers.
     */
    private void destroyFramebuffers() {
        mEffectTexture.deleteTexture();
        mMeanIITexture.deleteTexture();
        mEPFTexture.deleteTexture();
        if (mFramebuffer != null) {
            // The buffer comes from IntBuffer.allocate, so it is heap-backed and array() returns
            // its single id.
            GLES20.glDeleteFramebuffers(mFramebuffer.array().length, mFramebuffer.array(), 0);
            mFramebuffer = null;
        }
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        // A resize rebuilds everything, since the texture sizes depend on the new dimensions.
        if (mFramebuffer != null) {
            destroyFramebuffers();
        }

        // Sizes come from the base class image size fields, not from the width and height
        // arguments.
        mPreviewWidth = mImageWidth * 10 / mZoomRate;
        mPreviewHeight = mImageHeight * 10 / mZoomRate;

        mFramebuffer = IntBuffer.allocate(1);
        GLES20.glGenFramebuffers(1, mFramebuffer);

        mEffectTexture.createTexture(GLES20.GL_TEXTURE_2D);
        mMeanIITexture.createTexture(GLES20.GL_TEXTURE_2D);
        mEPFTexture.createTexture(GLES20.GL_TEXTURE_2D);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mEffectTexture.getTextureId());
        // Passing null allocates storage without uploading pixels; each pass fills its texture by
        // rendering into it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mPreviewWidth, mPreviewHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mMeanIITexture.getTextureId());
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mPreviewWidth, mPreviewHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mEPFTexture.getTextureId());
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mOutputHeight, mOutputWidth, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

        // Checks whatever framebuffer is bound when this runs (this method does not bind
        // mFramebuffer) and throws RuntimeException if it is incomplete.
        final int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException("Framebuffer not complete, status=" + status);
        }

        // Unbinds so later GL work does not draw into or modify these objects.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public int getLastTextureID() {
        // Downstream filters read the last pass's output, which is valid only after onDraw has
        // rendered into it.
        return mEPFTexture.getTextureId();
    }

    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer, final FloatBuffer textureBuffer, final int extra, final float[] texMatrix) {
        OpenGlUtils.checkGlError("glFramebufferRenderbuffer");
        runPendingOnDrawTasks();
        OpenGlUtils.checkGlError("glFramebufferRenderbuffer");
        // Without initialization the shaders are not compiled, so it returns and mEPFTexture keeps
        // its previous contents.
        if (!isInitialized()) {
            return;
        }

        // The first three passes share the preview-size viewport; doEffect1 changes it, and the
        // next frame resets it here.
        GLES20.glViewport(0, 0, mPreviewWidth, mPreviewHeight);
        // The order is fixed: squares, vertical mean of squares, then the averaged colour
        // overwrites the squares, then the combining pass.
        doMeanII_pass0(textureId, IDENTITY_MATRIX, null);
        doMeanII_pass1(textureId, IDENTITY_MATRIX, null);
        doEffect0(textureId, IDENTITY_MATRIX, null);
        doEffect1(textureId, texMatrix, textureBuffer);
        OpenGlUtils.checkGlError("glFramebufferRenderbuffer");
    }

    @Override
    public void onDestroy() {
        // Leaves mFramebuffer null; a following onOutputSizeChanged allocates everything again.
        destroyFramebuffers();
    }
}
