/*
 * Builds the empty-note illustration ImageVector once and caches it statically, naming it
 * IlsEmptyNote rather than after the class. Four separate paths go into one builder in order. The
 * first is a large outline with a transparent fill and a light stroke; the other three are filled
 * and stroked in that same light color. Each path sits in its own block, so the fillBrush,
 * strokeBrush and pathBuilder locals can be declared again.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.compiled.CompiledPath;
import app.util.RequestUtils;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

public abstract class EmptyNoteIcon {

    /**
     * Shared by every call. Once it is non-null, the builder code below does not run again unless
     * the field is cleared.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getEmptyNote() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        var builder = IconBuilders.newBuilder("IlsEmptyNote", 104f, 104f, 104f, 104f, 0, 0, false, 224);
        /// vPath1
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0));
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFEFCCL));
            // Starts from a fresh CompiledPath, whereas vPath2 and vPath3 start from RequestUtils
            // helpers that are given their first coordinates.
            var pathBuilder = new CompiledPath();
            {
                // Coordinates span 4.0 to 99.583 on both axes, the widest of the four paths. Every
                // point of the other three lies inside that range.
                pathBuilder.h(99.583f, 78.343f);
                pathBuilder.i(45.576f);
                pathBuilder.b(99.584f, 44.175f, 99.308f, 42.788f, 98.77f, 41.494f);
                pathBuilder.b(98.233f, 40.201f, 97.445f, 39.026f, 96.452f, 38.038f);
                pathBuilder.f(65.545f, 7.131f);
                pathBuilder.b(64.557f, 6.137f, 63.382f, 5.349f, 62.087f, 4.811f);
                pathBuilder.b(60.792f, 4.274f, 59.404f, 3.998f, 58.002f, 4.0f);
                pathBuilder.d(25.245f);
                pathBuilder.b(22.456f, 3.999f, 19.693f, 4.548f, 17.115f, 5.615f);
                pathBuilder.b(14.538f, 6.682f, 12.196f, 8.247f, 10.223f, 10.219f);
                pathBuilder.b(8.25f, 12.192f, 6.685f, 14.533f, 5.617f, 17.111f);
                pathBuilder.b(4.55f, 19.688f, 4.0f, 22.45f, 4.0f, 25.24f);
                pathBuilder.i(78.348f);
                pathBuilder.b(4.001f, 83.981f, 6.24f, 89.382f, 10.223f, 93.364f);
                pathBuilder.b(14.206f, 97.346f, 19.608f, 99.583f, 25.24f, 99.583f);
                pathBuilder.d(78.348f);
                pathBuilder.b(83.982f, 99.583f, 89.384f, 97.345f, 93.367f, 93.362f);
                pathBuilder.b(97.351f, 89.379f, 99.583f, 83.976f, 99.583f, 78.343f);
                pathBuilder.a();
            }
            // The only path here that passes 8.0f, 1 and 1; vPath2 to vPath4 pass 1.0f, 0 and 0.
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 8.0f, 1, 1, 4.0f);
        }
        /// vPath2
        {
            // Fill and stroke share one color here, as they do in vPath3 and vPath4.
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFEFCCL));
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFEFCCL));
            // Narrow upright shape: x 30.149 to 38.006 (centre 34.077) and y 34.577 to 51.292.
            var pathBuilder = RequestUtils.pointOf(36.855f, 50.141f);
            {
                pathBuilder.b(36.119f, 50.878f, 35.119f, 51.292f, 34.077f, 51.292f);
                pathBuilder.b(33.036f, 51.292f, 32.036f, 50.878f, 31.3f, 50.141f);
                pathBuilder.b(30.563f, 49.404f, 30.149f, 48.405f, 30.149f, 47.363f);
                pathBuilder.i(38.506f);
                pathBuilder.b(30.149f, 37.464f, 30.563f, 36.465f, 31.3f, 35.728f);
                pathBuilder.b(32.036f, 34.991f, 33.036f, 34.577f, 34.077f, 34.577f);
                pathBuilder.b(35.119f, 34.577f, 36.119f, 34.991f, 36.855f, 35.728f);
                pathBuilder.b(37.592f, 36.465f, 38.006f, 37.464f, 38.006f, 38.506f);
                pathBuilder.i(47.363f);
                pathBuilder.b(38.006f, 48.405f, 37.592f, 49.404f, 36.855f, 50.141f);
                pathBuilder.a();
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 1.0f, 0, 0, 4.0f);
        }
        /// vPath3
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFEFCCL));
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFEFCCL));
            // Spans x 25.635 to 69.091 and y 61.063 to 77.858, at larger y than vPath2 and vPath4.
            // Its largest y, 77.858, comes at x 47.363, the midpoint of its two ends at 26.615 and
            // 68.112.
            var pathBuilder = RequestUtils.rectOf(26.615f, 67.574f, 26.61f, 67.567f);
            {
                pathBuilder.f(26.604f, 67.56f);
                pathBuilder.b(25.946f, 66.753f, 25.635f, 65.717f, 25.74f, 64.68f);
                pathBuilder.b(25.846f, 63.644f, 26.359f, 62.691f, 27.166f, 62.033f);
                pathBuilder.b(27.973f, 61.374f, 29.01f, 61.063f, 30.046f, 61.169f);
                pathBuilder.b(31.079f, 61.274f, 32.028f, 61.783f, 32.686f, 62.585f);
                pathBuilder.b(34.377f, 64.886f, 36.585f, 66.757f, 39.132f, 68.048f);
                pathBuilder.b(41.683f, 69.34f, 44.503f, 70.013f, 47.363f, 70.013f);
                pathBuilder.b(50.223f, 70.013f, 53.043f, 69.34f, 55.594f, 68.048f);
                pathBuilder.b(58.142f, 66.757f, 60.35f, 64.886f, 62.041f, 62.585f);
                pathBuilder.b(62.699f, 61.783f, 63.648f, 61.274f, 64.68f, 61.169f);
                pathBuilder.b(65.717f, 61.063f, 66.753f, 61.374f, 67.56f, 62.033f);
                // These two f calls pass (67.876, 61.645) and then repeat (67.56, 62.033), the end
                // point of the b call just before.
                pathBuilder.f(67.876f, 61.645f);
                pathBuilder.f(67.56f, 62.033f);
                pathBuilder.b(68.368f, 62.691f, 68.881f, 63.644f, 68.986f, 64.68f);
                pathBuilder.b(69.091f, 65.717f, 68.781f, 66.753f, 68.122f, 67.56f);
                pathBuilder.f(68.117f, 67.567f);
                pathBuilder.f(68.112f, 67.574f);
                pathBuilder.b(65.679f, 70.77f, 62.541f, 73.362f, 58.942f, 75.146f);
                pathBuilder.b(55.343f, 76.93f, 51.38f, 77.858f, 47.363f, 77.858f);
                pathBuilder.b(43.346f, 77.858f, 39.383f, 76.93f, 35.784f, 75.146f);
                pathBuilder.b(32.185f, 73.362f, 29.047f, 70.77f, 26.615f, 67.574f);
                pathBuilder.a();
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 1.0f, 0, 0, 4.0f);
        }
        /// vPath4
        {
            var fillBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFEFCCL));
            var strokeBrush = IconBuilders.solidColor(ColorKt.Color(0xFFFFEFCCL));
            var pathBuilder = new CompiledPath();
            {
                // Spans x 52.292 to 73.435 and y 39.006 to 46.863. It is centred at y 42.935,
                // level with the centre of vPath2 at about 42.93.
                pathBuilder.h(56.22f, 39.006f);
                pathBuilder.d(69.506f);
                pathBuilder.b(70.548f, 39.006f, 71.547f, 39.42f, 72.284f, 40.157f);
                pathBuilder.b(73.021f, 40.893f, 73.435f, 41.893f, 73.435f, 42.935f);
                pathBuilder.b(73.435f, 43.977f, 73.021f, 44.976f, 72.284f, 45.713f);
                pathBuilder.b(71.547f, 46.449f, 70.548f, 46.863f, 69.506f, 46.863f);
                pathBuilder.d(56.22f);
                pathBuilder.b(55.178f, 46.863f, 54.179f, 46.449f, 53.442f, 45.713f);
                pathBuilder.b(52.706f, 44.976f, 52.292f, 43.977f, 52.292f, 42.935f);
                pathBuilder.b(52.292f, 41.893f, 52.706f, 40.893f, 53.442f, 40.157f);
                pathBuilder.b(54.179f, 39.42f, 55.178f, 39.006f, 56.22f, 39.006f);
                pathBuilder.a();
            }
            IconBuilders.addPath(builder, pathBuilder.a, 0, fillBrush, strokeBrush, 1.0f, 0, 0, 4.0f);
        }
        // The vector is built and stored only after all four paths are added, so the cache never
        // holds a partial icon.
        return cachedIcon = builder.build();
    }

}
