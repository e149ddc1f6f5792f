package trim;

import android.graphics.Bitmap;
import android.graphics.Rect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import workdb.EmojiMetadataHelper;

/**
 * Coroutine body of EmojiMetadataHelper.findBounds: the part of rect in the bitmap that holds
 * content, as a Rect, or null when none does. The helper's cache holds the TrimOptions. Alpha
 * decides content only in a bitmap that has alpha.
 */
public final class TrimSearchTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EmojiMetadataHelper helper;
    public final Bitmap bitmap;
    public final Rect rect;

    public TrimSearchTask(EmojiMetadataHelper helper, Bitmap bitmap, Rect rect, Continuation completion) {
        super(2, completion);
        this.helper = helper;
        this.bitmap = bitmap;
        this.rect = rect;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new TrimSearchTask(helper, bitmap, rect, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((TrimSearchTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int width = rect.width();
        int height = rect.height();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, rect.left, rect.top, width, height);
        boolean useAlpha = bitmap.hasAlpha();
        Integer top = helper.findEdge(Direction.TOP, rect, pixels, useAlpha, null);
        if (top == null) {
            return null;
        }
        Integer bottom = helper.findEdge(Direction.BOTTOM, rect, pixels, useAlpha, null);
        // Columns are searched only in the rows that hold content.
        IntRange rows = new IntRange(top, bottom);
        Integer left = helper.findEdge(Direction.LEFT, rect, pixels, useAlpha, rows);
        Integer right = helper.findEdge(Direction.RIGHT, rect, pixels, useAlpha, rows);
        return new Rect(left, top, right + 1, bottom + 1);
    }
}
