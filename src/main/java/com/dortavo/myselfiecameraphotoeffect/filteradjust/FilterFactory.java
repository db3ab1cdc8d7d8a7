/*
 * Maps each FilterType to a newly built GPUImageFilter, and keeps a registry of display names for
 * those types. create switches on the type and either configures one library filter or assembles a
 * group of them. It also writes two static flags on ActivityCamera and ActivityGallery that say
 * whether the result offers an intensity control. Every case from TITAN onward builds an ac group
 * whose first member is q(1.0f), followed by one or more configured members. registerFilters fills
 * the shared static registry with 45 labelled types, and getRegistry triggers that fill lazily
 * while FilterRegistry.entries is empty, so callers need not register first.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.activity.ActivityCamera;
import com.dortavo.myselfiecameraphotoeffect.activity.ActivityGallery;
import com.dortavo.myselfiecameraphotoeffect.filter.FilterType;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.ac;
import jp.co.cyberagent.android.gpuimage.ad;
import jp.co.cyberagent.android.gpuimage.ae;
import jp.co.cyberagent.android.gpuimage.af;
import jp.co.cyberagent.android.gpuimage.ag;
import jp.co.cyberagent.android.gpuimage.ah;
import jp.co.cyberagent.android.gpuimage.ai;
import jp.co.cyberagent.android.gpuimage.aj;
import jp.co.cyberagent.android.gpuimage.al;
import jp.co.cyberagent.android.gpuimage.an;
import jp.co.cyberagent.android.gpuimage.ao;
import jp.co.cyberagent.android.gpuimage.ap;
import jp.co.cyberagent.android.gpuimage.aq;
import jp.co.cyberagent.android.gpuimage.ax;
import jp.co.cyberagent.android.gpuimage.ay;
import jp.co.cyberagent.android.gpuimage.az;
import jp.co.cyberagent.android.gpuimage.ba;
import jp.co.cyberagent.android.gpuimage.bb;
import jp.co.cyberagent.android.gpuimage.bc;
import jp.co.cyberagent.android.gpuimage.bd;
import jp.co.cyberagent.android.gpuimage.be;
import jp.co.cyberagent.android.gpuimage.bw;
import jp.co.cyberagent.android.gpuimage.bx;
import jp.co.cyberagent.android.gpuimage.k;
import jp.co.cyberagent.android.gpuimage.m;
import jp.co.cyberagent.android.gpuimage.n;
import jp.co.cyberagent.android.gpuimage.o;
import jp.co.cyberagent.android.gpuimage.q;
import jp.co.cyberagent.android.gpuimage.r;
import jp.co.cyberagent.android.gpuimage.t;
import jp.co.cyberagent.android.gpuimage.u;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Has only static members and is used without instances; its state lives in the registry field and
 * in the activity flags that create writes.
 */
public class FilterFactory {

    /**
     * Created once when the class loads and, being final, never reassigned; it stays empty until
     * registerFilters runs, which getRegistry arranges on demand.
     */
    static final FilterRegistry registry = new FilterRegistry();

    /**
     * Builds a new filter for type and, as a side effect, writes the static flags
     * ActivityCamera.enableIntensityBar and ActivityGallery.showIntensityBar. Each case sets both
     * flags or neither, so on return they always hold the same value. They stay true for the types
     * whose case leaves them alone (CONTRAST, SHARPEN, HUE, VIGNETTE and the like), and are false
     * for GRAYSCALE, INVERT, FILTER_GROUP, TONE_CURVE, LOOKUP_AMATORKA and every case from TITAN on.
     */
    public static GPUImageFilter create(final Context context, final FilterType type) {
        // Left unassigned on purpose: every case assigns it before its break and the default
        // throws, so the compiler can prove it is set at the return.
        GPUImageFilter filter;

        // Scratch list for the cases that hand a prebuilt list to the ac constructor. It is
        // created per call, so a group returned by one call never shares its list with a group
        // from another call. Only one case runs per call, so the list is empty whenever a case
        // starts adding to it, whether or not that case calls clear() first.
        List<GPUImageFilter> filters = new LinkedList<>();
        filters.clear();
        // enabled by default; cleared below for filters without an adjustable intensity
        ActivityCamera.enableIntensityBar = true;
        ActivityGallery.showIntensityBar = true;
        // A null type throws NullPointerException here before any case runs, after both flags have
        // already been set to true.
        switch (type) {
            case CONTRAST:
                // Each call builds a new instance, so changes a caller makes to a returned filter
                // never carry over to the filter returned by a later call for the same type.
                filter = new q(2.0f);
                break;
            case GRAYSCALE:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ae();
                break;
            case SHARPEN:
                // Configured in two steps, construction then a(2.0f), with the value passed
                // through a call rather than the constructor; the cast is needed because filter is
                // declared as GPUImageFilter.
                filter = new az();
                ((az) filter).a(2.0f);
                break;
            case SEPIA:
                filter = new ay();
                break;
            case SOBEL_EDGE_DETECTION:
                filter = new bb();
                break;
            case THREE_X_THREE_CONVOLUTION:
                // The nine floats, taken in groups of three, are -1,0,1 then -2,0,2 then -1,0,1;
                // each group sums to zero, and so does the whole array.
                filter = new k();
                ((k) filter).a(new float[] { -1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f });
                break;
            case FILTER_GROUP:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                // Uses its own list, filters1, rather than the scratch list, and holds three
                // members; q is built here with no argument, unlike the q(1.0f) that heads every
                // group further down.
                List<GPUImageFilter> filters1 = new LinkedList<>();
                filters1.add(new q());
                filters1.add(new r());
                filters1.add(new ae());
                filter = new ac(filters1);
                break;
            case EMBOSS:
                filter = new t();
                break;
            case POSTERIZE:
                filter = new ap();
                break;
            case GAMMA:
                // From GAMMA to WHITE_BALANCE, starting values go straight into the constructors,
                // for example 2.0f for ad, 1.5f for m and 90f for ag, with no setter calls
                // afterwards; PIXELATION's ao is the one that gets none.
                filter = new ad(2.0f);
                break;
            case BRIGHTNESS:
                filter = new m(1.5f);
                break;
            case INVERT:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new o();
                break;
            case HUE:
                filter = new ag(90f);
                break;
            case PIXELATION:
                filter = new ao();
                break;
            case SATURATION:
                filter = new ax(1.0f);
                break;
            case EXPOSURE:
                filter = new u(0f);
                break;
            case HIGHLIGHT_SHADOW:
                filter = new af(0f, 1f);
                break;
            case MONOCHROME:
                filter = new al(1.0f, new float[] { 0.6f, 0.45f, 0.3f, 1.0f });
                break;
            case RGB:
                filter = new aq(1.0f, 1.0f, 1.0f);
                break;
            case WHITE_BALANCE:
                filter = new bx(5000.0f, 0.0f);
                break;
            case VIGNETTE:
                // The PointF is filled field by field to (0.5, 0.5), the midpoint of the 0 to 1
                // range on both axes. The three-float array and the two floats 0.3f and 0.75f are
                // passed to bw unchanged.
                PointF centerPoint = new PointF();
                centerPoint.x = 0.5f;
                centerPoint.y = 0.5f;
                filter = new bw(centerPoint, new float[] { 0.0f, 0.0f, 0.0f }, 0.3f, 0.75f);
                break;
            case TONE_CURVE:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                // openRawResource returns a new InputStream on every call. It is handed to be.a,
                // and this method neither stores nor closes it.
                filter = new be();
                ((be) filter).a(context.getResources().openRawResource(R.raw.tone_cuver_sample));
                break;
            case LOOKUP_AMATORKA:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                // The bitmap is decoded again on every call to create. Under the Android API,
                // decodeResource returns null when the resource cannot be decoded, and whatever it
                // returns goes straight to ai.a.
                filter = new ai();
                ((ai) filter).a(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                break;
            case TITAN:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filters.clear();
                // The scratch list receives q(1.0f) first, so the list handed to ac lists it ahead
                // of the configured members, here and in the list-based cases that follow.
                filters.add(new q(1.0f));
                // The only member added after q(1.0f) is a bc with the point (0.5, 0.5), so this
                // list has exactly two entries.
                bc titanPinch = new bc();
                titanPinch.a(new PointF(0.5f, 0.5f));
                filters.add(titanPinch);

                filter = new ac(filters);
                break;
            case CHEEKS:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filters.clear();
                filters.add(new q(1.0f));
                // The two x values, 0.35 and 0.65, are 0.5 minus and plus 0.15, mirrored about the
                // middle at the same y of 0.5. Both use b(0.4f), while the float given to a is
                // 0.2f on the left and 0.23f on the right.
                n leftEyePinch = new n();
                // a is overloaded: a(PointF) and a(float) are separate methods chosen by argument
                // type, so the two a calls on each n set different things even though they share a
                // name.
                leftEyePinch.a(new PointF(0.35f, 0.5f));
                leftEyePinch.a(0.2f);
                leftEyePinch.b(0.4f);
                filters.add(leftEyePinch);

                n rightEyePinch = new n();
                rightEyePinch.a(new PointF(0.65f, 0.5f));
                rightEyePinch.a(0.23f);
                rightEyePinch.b(0.4f);
                filters.add(rightEyePinch);

                filter = new ac(filters);
                break;
            case CENTER:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filters.clear();
                filters.add(new q(1.0f));
                // Uses an rather than n, with the point (0.5, 0.5), a(0.2f) and b(0.75f), as the
                // only member after q(1.0f).
                an centerBulge = new an();
                centerBulge.a(new PointF(0.5f, 0.5f));
                centerBulge.a(0.2f);
                centerBulge.b(0.75f);
                filters.add(centerBulge);
                filter = new ac(filters);
                break;
            case FISH:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                // From here through LONGER, the scratch list is filled without a clear() first,
                // which gives the same result because the list is new and empty. FISH adds two n
                // members with the same point (0.5, 0.3), a(0.31f) and b(0.30f).
                filters.add(new q(1.0f));
                n eyeBulge = new n();
                eyeBulge.a(new PointF(0.5f, 0.3f));
                eyeBulge.a(0.31f);
                eyeBulge.b(0.30f);
                filters.add(eyeBulge);

                n eyePinch = new n();
                eyePinch.a(new PointF(0.5f, 0.3f));
                eyePinch.a(0.31f);
                eyePinch.b(0.30f);
                filters.add(eyePinch);
                filter = new ac(filters);
                break;
            case FOREHEAD:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filters.add(new q(1.0f));

                // The four points form a 2x2 grid with x and y each at 0.25 or 0.75, a quarter of
                // the range in from an edge. All four use a(0.36f) and the negative value
                // b(-0.18f).
                n leftUpperBrowPinch = new n();
                leftUpperBrowPinch.a(new PointF(0.25f, 0.25f));
                leftUpperBrowPinch.a(0.36f);
                leftUpperBrowPinch.b(-0.18f);
                filters.add(leftUpperBrowPinch);

                n rightUpperBrowPinch = new n();
                rightUpperBrowPinch.a(new PointF(0.75f, 0.25f));
                rightUpperBrowPinch.a(0.36f);
                rightUpperBrowPinch.b(-0.18f);
                filters.add(rightUpperBrowPinch);

                n leftLowerBrowPinch = new n();
                leftLowerBrowPinch.a(new PointF(0.25f, 0.75f));
                leftLowerBrowPinch.a(0.36f);
                leftLowerBrowPinch.b(-0.18f);
                filters.add(leftLowerBrowPinch);

                n rightLowerBrowPinch = new n();
                rightLowerBrowPinch.a(new PointF(0.75f, 0.75f));
                rightLowerBrowPinch.a(0.36f);
                rightLowerBrowPinch.b(-0.18f);
                filters.add(rightLowerBrowPinch);
                filter = new ac(filters);
                break;
            case ALIEN:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filters.add(new q(1.0f));

                // The nine points form a 3x3 grid, with x in {0.125, 0.5, 0.875} and y in {0.125,
                // 0.25, 0.375}. The x steps are 0.375 apart and the y steps 0.125, so every center
                // has y below 0.5. All nine share a(0.39f) and b(0.24f).
                n alienEyeBulge1 = new n();
                alienEyeBulge1.a(new PointF(0.125f, 0.125f));
                alienEyeBulge1.a(0.39f);
                alienEyeBulge1.b(0.24f);
                filters.add(alienEyeBulge1);

                n alienEyeBulge2 = new n();
                alienEyeBulge2.a(new PointF(0.125f, 0.25f));
                alienEyeBulge2.a(0.39f);
                alienEyeBulge2.b(0.24f);
                filters.add(alienEyeBulge2);

                n alienEyeBulge3 = new n();
                alienEyeBulge3.a(new PointF(0.125f, 0.375f));
                alienEyeBulge3.a(0.39f);
                alienEyeBulge3.b(0.24f);
                filters.add(alienEyeBulge3);

                n alienEyeBulge4 = new n();
                alienEyeBulge4.a(new PointF(0.5f, 0.125f));
                alienEyeBulge4.a(0.39f);
                alienEyeBulge4.b(0.24f);
                filters.add(alienEyeBulge4);

                n alienEyeBulge5 = new n();
                alienEyeBulge5.a(new PointF(0.5f, 0.25f));
                alienEyeBulge5.a(0.39f);
                alienEyeBulge5.b(0.24f);
                filters.add(alienEyeBulge5);

                n alienEyeBulge6 = new n();
                alienEyeBulge6.a(new PointF(0.5f, 0.375f));
                alienEyeBulge6.a(0.39f);
                alienEyeBulge6.b(0.24f);
                filters.add(alienEyeBulge6);

                n alienEyeBulge7 = new n();
                alienEyeBulge7.a(new PointF(0.875f, 0.125f));
                alienEyeBulge7.a(0.39f);
                alienEyeBulge7.b(0.24f);
                filters.add(alienEyeBulge7);

                n alienEyeBulge8 = new n();
                alienEyeBulge8.a(new PointF(0.875f, 0.25f));
                alienEyeBulge8.a(0.39f);
                alienEyeBulge8.b(0.24f);
                filters.add(alienEyeBulge8);

                n alienEyeBulge9 = new n();
                alienEyeBulge9.a(new PointF(0.875f, 0.375f));
                alienEyeBulge9.a(0.39f);
                alienEyeBulge9.b(0.24f);
                filters.add(alienEyeBulge9);

                filter = new ac(filters);
                break;
            case DINOSAUR:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filters.add(new q(1.0f));

                // The first two points sit at x 0.4 and 0.6, which is 0.5 minus and plus 0.1, on y
                // 0.5 with a(0.2f) and b(0.45f). The third member at (0.5, 0.3) has its own
                // values, a(0.25f) and b(0.35f).
                n dinoLeftEye = new n();
                dinoLeftEye.a(new PointF(0.4f, 0.5f));
                dinoLeftEye.a(0.2f);
                dinoLeftEye.b(0.45f);
                filters.add(dinoLeftEye);

                n dinoRightEye = new n();
                dinoRightEye.a(new PointF(0.6f, 0.5f));
                dinoRightEye.a(0.2f);
                dinoRightEye.b(0.45f);
                filters.add(dinoRightEye);

                n dinoBrow = new n();
                dinoBrow.a(new PointF(0.5f, 0.3f));
                dinoBrow.a(0.25f);
                dinoBrow.b(0.35f);
                filters.add(dinoBrow);

                filter = new ac(filters);
                break;
            case DROOPY:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filters.add(new q(1.0f));

                // All three members share a(0.22f) and b(-0.24f). One sits at (0.5, 0.7), and a
                // pair sits at y 0.75 with x 0.3 and 0.7, which is 0.5 minus and plus 0.2.
                n droopyNose = new n();
                droopyNose.a(new PointF(0.5f, 0.7f));
                droopyNose.a(0.22f);
                droopyNose.b(-0.24f);
                filters.add(droopyNose);

                n leftCheekPinch = new n();
                leftCheekPinch.a(new PointF(0.3f, 0.75f));
                leftCheekPinch.a(0.22f);
                leftCheekPinch.b(-0.24f);
                filters.add(leftCheekPinch);

                n rightCheekPinch = new n();
                rightCheekPinch.a(new PointF(0.7f, 0.75f));
                rightCheekPinch.a(0.22f);
                rightCheekPinch.b(-0.24f);
                filters.add(rightCheekPinch);

                filter = new ac(filters);
                break;
            case KIGURUMI:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filters.add(new q(1.0f));

                // The one case that adds an ah. It gets the point (0.5, 0.4), a(0.35f) and
                // b(1.0f).
                ah bulgeDistort = new ah();
                bulgeDistort.a(new PointF(0.5f, 0.4f));
                bulgeDistort.a(0.35f);
                bulgeDistort.b(1.0f);
                filters.add(bulgeDistort);
                filter = new ac(filters);
                break;
            case LONGER:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filters.add(new q(1.0f));

                // A mirrored pair at x 0.25 and 0.75 on y 0.5, both with a(0.46f) and b(0.28f).
                n leftEyeBulge = new n();
                leftEyeBulge.a(new PointF(0.25f, 0.5f));
                leftEyeBulge.a(0.46f);
                leftEyeBulge.b(0.28f);
                filters.add(leftEyeBulge);

                n rightEyeBulge = new n();
                rightEyeBulge.a(new PointF(0.75f, 0.5f));
                rightEyeBulge.a(0.46f);
                rightEyeBulge.b(0.28f);
                filters.add(rightEyeBulge);

                filter = new ac(filters);
                break;
            case MIRROR_HORIZONTAL:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                // From here on, the group is built empty with ac() and members are added one by
                // one through ac.a instead of being passed in as a list. q(1.0f) is still added
                // first, and the scratch list goes unused.
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                aj mirrorFilter1 = new aj();
                // The four mirror cases differ only in the int given to aj.a: 1 for
                // MIRROR_HORIZONTAL, 3 for MIRROR_HORIZONTAL_TWO, 2 for MIRROR_VERTICAL and 4 for
                // MIRROR_VERTICAL_TWO, so the numbers do not follow the order of the cases.
                mirrorFilter1.a(1);
                ((ac) filter).a(mirrorFilter1);
                break;
            case MIRROR_HORIZONTAL_TWO:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                aj mirror2 = new aj();
                mirror2.a(3);
                ((ac) filter).a(mirror2);
                break;
            case MIRROR_VERTICAL:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                aj mirror3 = new aj();
                mirror3.a(2);
                ((ac) filter).a(mirror3);
                break;
            case MIRROR_VERTICAL_TWO:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                aj mirror4 = new aj();
                mirror4.a(4);
                ((ac) filter).a(mirror4);
                break;
            case MOUTH:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                // A single n at (0.5, 0.4) with a(0.35f) and a positive b(0.6f); the point and
                // first value match the ah member in KIGURUMI.
                n mouthBulge = new n();
                mouthBulge.a(new PointF(0.5f, 0.4f));
                mouthBulge.a(0.35f);
                mouthBulge.b(0.6f);
                ((ac) filter).a(mouthBulge);
                break;
            case NOSE:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                // A mirrored pair at x 0.25 and 0.75 on y 0.5, both with a(0.34f) and the negative
                // value b(-0.24f).
                n leftNoseBulge = new n();
                leftNoseBulge.a(new PointF(0.25f, 0.5f));
                leftNoseBulge.a(0.34f);
                leftNoseBulge.b(-0.24f);
                ((ac) filter).a(leftNoseBulge);

                n rightNoseBulge = new n();
                rightNoseBulge.a(new PointF(0.75f, 0.5f));
                rightNoseBulge.a(0.34f);
                rightNoseBulge.b(-0.24f);
                ((ac) filter).a(rightNoseBulge);
                break;
            case PENTAGON:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                // Nine n members on a 3x3 grid, with x and y each in {0.15, 0.5, 0.85}: 0.15 in
                // from either edge, plus the middle. All share a(0.25f) and b(-0.2f), so only the
                // point varies between them.
                n pentagon1 = new n();
                pentagon1.a(new PointF(0.15f, 0.15f));
                pentagon1.a(0.25f);
                pentagon1.b(-0.2f);
                ((ac) filter).a(pentagon1);

                n pentagon2 = new n();
                pentagon2.a(new PointF(0.15f, 0.5f));
                pentagon2.a(0.25f);
                pentagon2.b(-0.2f);
                ((ac) filter).a(pentagon2);

                n pentagon3 = new n();
                pentagon3.a(new PointF(0.15f, 0.85f));
                pentagon3.a(0.25f);
                pentagon3.b(-0.2f);
                ((ac) filter).a(pentagon3);

                n pentagon4 = new n();
                pentagon4.a(new PointF(0.5f, 0.15f));
                pentagon4.a(0.25f);
                pentagon4.b(-0.2f);
                ((ac) filter).a(pentagon4);

                n pentagon5 = new n();
                pentagon5.a(new PointF(0.5f, 0.5f));
                pentagon5.a(0.25f);
                pentagon5.b(-0.2f);
                ((ac) filter).a(pentagon5);

                n pentagon6 = new n();
                pentagon6.a(new PointF(0.5f, 0.85f));
                pentagon6.a(0.25f);
                pentagon6.b(-0.2f);
                ((ac) filter).a(pentagon6);

                n pentagon7 = new n();
                pentagon7.a(new PointF(0.85f, 0.15f));
                pentagon7.a(0.25f);
                pentagon7.b(-0.2f);
                ((ac) filter).a(pentagon7);

                n pentagon8 = new n();
                pentagon8.a(new PointF(0.85f, 0.5f));
                pentagon8.a(0.25f);
                pentagon8.b(-0.2f);
                ((ac) filter).a(pentagon8);

                n pentagon9 = new n();
                pentagon9.a(new PointF(0.85f, 0.85f));
                pentagon9.a(0.25f);
                pentagon9.b(-0.2f);
                ((ac) filter).a(pentagon9);
                break;
            case SIXEYES:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                // ba is added as constructed, with no setter calls, so it runs with whatever its
                // constructor leaves in place.
                ba sixEyes = new ba();
                ((ac) filter).a(sixEyes);
                break;
            case SQUARE:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                // The four points are the corners of the 0 to 1 range: (0,0), (1,0), (0,1) and
                // (1,1). Each uses a(0.50f), half the range, and b(-0.20f).
                n square1 = new n();
                square1.a(new PointF(0.0f, 0.0f));
                square1.a(0.50f);
                square1.b(-0.20f);
                ((ac) filter).a(square1);

                n square2 = new n();
                square2.a(new PointF(1.0f, 0.0f));
                square2.a(0.50f);
                square2.b(-0.20f);
                ((ac) filter).a(square2);

                n square3 = new n();
                square3.a(new PointF(0.0f, 1.0f));
                square3.a(0.50f);
                square3.b(-0.20f);
                ((ac) filter).a(square3);

                n square4 = new n();
                square4.a(new PointF(1.0f, 1.0f));
                square4.a(0.50f);
                square4.b(-0.20f);
                ((ac) filter).a(square4);
                break;
            case STRONG:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                // Seven n members share a(0.34f) and b(-0.22f). Only their points vary, with x
                // drawn from {0.125, 0.5, 0.875} and y from {0.125, 0.5}.
                n strong1 = new n();
                strong1.a(new PointF(0.125f, 0.125f));
                strong1.a(0.34f);
                strong1.b(-0.22f);
                ((ac) filter).a(strong1);

                n strong2 = new n();
                strong2.a(new PointF(0.125f, 0.125f));
                strong2.a(0.34f);
                strong2.b(-0.22f);
                ((ac) filter).a(strong2);

                n strong3 = new n();
                strong3.a(new PointF(0.125f, 0.5f));
                strong3.a(0.34f);
                strong3.b(-0.22f);
                ((ac) filter).a(strong3);

                n strong4 = new n();
                strong4.a(new PointF(0.5f, 0.5f));
                strong4.a(0.34f);
                strong4.b(-0.22f);
                ((ac) filter).a(strong4);

                n strong5 = new n();
                strong5.a(new PointF(0.875f, 0.125f));
                strong5.a(0.34f);
                strong5.b(-0.22f);
                ((ac) filter).a(strong5);

                n strong6 = new n();
                strong6.a(new PointF(0.875f, 0.125f));
                strong6.a(0.34f);
                strong6.b(-0.22f);
                ((ac) filter).a(strong6);

                n strong7 = new n();
                strong7.a(new PointF(0.875f, 0.5f));
                strong7.a(0.34f);
                strong7.b(-0.22f);
                ((ac) filter).a(strong7);
                break;
            case UGLY:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));

                // Four an members at x and y of 0.3 or 0.7, which is 0.5 minus and plus 0.2, each
                // with a(0.2f) and b(0.6f).
                an ugly1 = new an();
                ugly1.a(new PointF(0.3f, 0.3f));
                ugly1.a(0.2f);
                ugly1.b(0.6f);
                ((ac) filter).a(ugly1);

                an ugly2 = new an();
                ugly2.a(new PointF(0.7f, 0.3f));
                ugly2.a(0.2f);
                ugly2.b(0.6f);
                ((ac) filter).a(ugly2);

                an ugly3 = new an();
                ugly3.a(new PointF(0.3f, 0.7f));
                ugly3.a(0.2f);
                ugly3.b(0.6f);
                ((ac) filter).a(ugly3);

                an ugly4 = new an();
                ugly4.a(new PointF(0.7f, 0.7f));
                ugly4.a(0.2f);
                ugly4.b(0.6f);
                ((ac) filter).a(ugly4);
                break;
            case WITCH:
                ActivityCamera.enableIntensityBar = false;
                ActivityGallery.showIntensityBar = false;
                filter = new ac();
                ((ac) filter).a(new q(1.0f));
                // bd gets the point (0.5, 0.4), then b(0.2f) and then a(0.2f), so both of its
                // float values are 0.2f.
                bd witchDistort = new bd();
                witchDistort.a(new PointF(0.5f, 0.4f));
                witchDistort.b(0.2f);
                witchDistort.a(0.2f);
                ((ac) filter).a(witchDistort);
                break;
            default:
                // Reached for any non-null FilterType without a case above. The flags are not
                // reset before the throw, so both stay true.
                throw new IllegalStateException("No filter of that type!");
        }

        return filter;
    }

    /**
     * Pairs display labels with types, in an order unlike the switch in create. Each of the 45
     * types registered here has its own case in create, so a type taken from this registry never
     * reaches the default throw. Calling this directly, rather than through getRegistry, repeats
     * every register call on the same instance.
     */
    public static void registerFilters() {
        registry.register("Contrast", FilterType.CONTRAST);
        registry.register("Invert", FilterType.INVERT);
        registry.register("Pixelation", FilterType.PIXELATION);
        registry.register("Hue", FilterType.HUE);
        registry.register("Gamma", FilterType.GAMMA);
        registry.register("Brightness", FilterType.BRIGHTNESS);
        registry.register("Sepia", FilterType.SEPIA);
        registry.register("Grayscale", FilterType.GRAYSCALE);
        registry.register("Sharpness", FilterType.SHARPEN);
        registry.register("Sobel Edge Detection", FilterType.SOBEL_EDGE_DETECTION);
        registry.register("3x3 Convolution", FilterType.THREE_X_THREE_CONVOLUTION);
        registry.register("Emboss", FilterType.EMBOSS);
        registry.register("Posterize", FilterType.POSTERIZE);
        registry.register("Grouped filters", FilterType.FILTER_GROUP);
        registry.register("Saturation", FilterType.SATURATION);
        registry.register("Exposure", FilterType.EXPOSURE);
        registry.register("Highlight Shadow", FilterType.HIGHLIGHT_SHADOW);
        registry.register("Monochrome", FilterType.MONOCHROME);
        registry.register("RGB", FilterType.RGB);
        registry.register("White Balance", FilterType.WHITE_BALANCE);
        registry.register("Vignette", FilterType.VIGNETTE);
        registry.register("ToneCurve", FilterType.TONE_CURVE);
        registry.register("Lookup (Amatorka)", FilterType.LOOKUP_AMATORKA);
        registry.register("Titan (Stretch)", FilterType.TITAN);
        registry.register("Cheeks", FilterType.CHEEKS);
        registry.register("Center", FilterType.CENTER);
        registry.register("Fish", FilterType.FISH);
        registry.register("Fore Head", FilterType.FOREHEAD);
        registry.register("Alien", FilterType.ALIEN);
        registry.register("Dinosaur", FilterType.DINOSAUR);
        registry.register("Droopy", FilterType.DROOPY);
        registry.register("Kigurumi", FilterType.KIGURUMI);
        registry.register("Longer", FilterType.LONGER);
        registry.register("Mirror_horizontal", FilterType.MIRROR_HORIZONTAL);
        registry.register("Mirror_horizontal_two", FilterType.MIRROR_HORIZONTAL_TWO);
        registry.register("Mirror_vertical", FilterType.MIRROR_VERTICAL);
        registry.register("Mirror_vertical_two", FilterType.MIRROR_VERTICAL_TWO);
        registry.register("Mouth", FilterType.MOUTH);
        registry.register("Nose", FilterType.NOSE);
        registry.register("Pentagon", FilterType.PENTAGON);
        registry.register("Sixeyes", FilterType.SIXEYES);
        registry.register("Square", FilterType.SQUARE);
        registry.register("Strong", FilterType.STRONG);
        registry.register("Ugly", FilterType.UGLY);
        registry.register("Witch", FilterType.WITCH);
    }

    /**
     * Registers lazily. The size test reads the static FilterRegistry.entries, not a field of this
     * instance, and registerFilters runs only while it is empty. Once a call has filled it, later
     * calls return the same instance without registering again.
     */
    public static FilterRegistry getRegistry() {
        if (registry == null || FilterRegistry.entries.size() <= 0)
            registerFilters();
        return registry;
    }
}
