/*
 * Robolectric tests for the Album tab, covering the collage editor, storage permission handling,
 * photo picking, touch gestures, saving, sampled decoding, and the diary and history tabs. Most
 * tests first call openEditor, which fills the shared activity and page fields that view() and
 * pick() then read. Photo picking runs through the static Gallery provider. pick sets its path,
 * registers it under the "gallery" authority, grants storage and returns a result URI on that
 * authority, so the activity's query reaches this provider. Gestures are sent as hand-built
 * MotionEvents, and the photo's private matrix is read by reflection to check translation and
 * scale.
 */
package com.veltetia.pregicare;

import static com.veltetia.pregicare.AppTestSupport.idle;
import static com.veltetia.pregicare.AppTestSupport.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.custom_ui.gesture.SandboxView;
import com.veltetia.pregicare.fragments.AlbumCreateFragment;
import com.veltetia.pregicare.fragments.AlbumDiaryFragment;
import com.veltetia.pregicare.fragments.AlbumHistoryFragment;
import com.veltetia.pregicare.utils.BitmapHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * The order must match the activity's own request, because the deny test compares the
     * requested array element by element; every grant-result array below runs parallel to it.
     */
    private static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Both fields are set by openEditor, so view() only works after it; page is the view of the
     * fragment that was shown when the editor opened.
     */
    private MainActivity activity;
    private View page;

    /** Opens the Album tab and taps frame number 5. */
    private void openEditor() {
        activity = AppTestSupport.startMain(0);
        activity.changeTabDesignAndLoadDefault("category6Album");
        idle();
        page = shown(activity).getView();
        GridView grid = page.findViewById(R.id.collageGridView);
        // The grid holds 21 frames. Position 4 is zero-based and so opens frame 5, which is why
        // bigframe_5 is expected later.
        assertEquals(21, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        idle();
    }

    private View view(int id) {
        return page.findViewById(id);
    }

    /** Makes a photo file, stands in for the gallery's provider, and picks it with storage granted. */
    private SandboxView pickPhoto() throws Exception {
        pick(photo(800, 600).getPath());
        // The placed photo is the holder's first child; the frame image sits above it at index 1.
        return (SandboxView) ((ViewGroup) view(R.id.galleryPhotoRLayout)).getChildAt(0);
    }

    /** Picks the gallery's row with the given path; with null the provider answers no cursor. */
    private void pick(String path) {
        // Set before the provider is registered. The field is static so that the instance
        // Robolectric creates reads the same path.
        Gallery.path = path;
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        // The permission is granted in the shadow and also reported through the callback with
        // request code 1, so the gallery button opens the picker instead of asking again.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        view(R.id.galleryButton).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        idle();
    }

    private static File photo(int width, int height) throws Exception {
        // Each call overwrites the same file name; PNG is lossless, so the quality value of 100
        // has no effect on the pixels.
        File file = new File(AppTestSupport.context().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void frameTapOpensEditorWithBigFrameAndBackReturns() {
        openEditor();
        assertEquals(View.GONE, view(R.id.collageGridView).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.galleryPhotoRLayout).getVisibility());
        assertEquals(R.mipmap.bigframe_5, shadowOf(view(R.id.selectedFrameImageView).getBackground()).getCreatedFromResId());

        // Back returns from the editor to the frame grid and hides the collage menu.
        view(R.id.backButton).performClick();
        assertEquals(View.VISIBLE, view(R.id.collageGridView).getVisibility());
        assertEquals(View.GONE, view(R.id.collageMenuLayout).getVisibility());
    }

    @Test
    public void galleryWithoutPermissionToastsAndAsksAndTheAnswerIsKept() {
        openEditor();
        // With storage denied, the button only shows a toast and requests permission; no picker is
        // started.
        shadowOf(activity.getApplication()).denyPermissions(STORAGE);
        view(R.id.galleryButton).performClick();
        assertEquals("You may grant access to the galley", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The flag follows the latest callback: denied sets it false and shows a toast, and a
        // later grant sets it true again.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isPermissionGRanted);
        assertEquals("For using Album feature it needs to be granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isPermissionGRanted);
    }

    @Test
    public void pickedPhotoShowsUnderFrameAndFingersMoveAndScaleIt() throws Exception {
        openEditor();
        SandboxView photo = pickPhoto();
        ViewGroup holder = (ViewGroup) view(R.id.galleryPhotoRLayout);
        assertEquals(holder.getChildAt(1), view(R.id.selectedFrameImageView));

        // A one-finger drag from (10, 10) to (40, 30) moves the photo by (30, 20), read back as
        // MTRANS_X and MTRANS_Y.
        touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        touch(photo, MotionEvent.ACTION_MOVE, 40, 30);
        touch(photo, MotionEvent.ACTION_UP, 40, 30);
        float[] v = matrix(photo);
        assertEquals(30f, v[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, v[Matrix.MTRANS_Y], 0.01f);

        touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // The action carries pointer index 1 in its upper bits. The fingers start 100 px apart at
        // (100, 100) and (200, 100), and the move spreads them to (50, 100) and (250, 100), 200 px
        // apart, so the scale is 200 / 100 = 2.
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        v = matrix(photo);
        assertEquals(2f, v[Matrix.MSCALE_X], 0.01f);
        assertEquals(2f, v[Matrix.MSCALE_Y], 0.01f);
    }

    @Test
    public void pickThatGivesNoCursorToastsAndPlacesNoPhoto() {
        openEditor();
        // With a null path the provider returns no cursor; the activity shows a toast, and the
        // holder keeps only the frame view, so it has 1 child.
        pick(null);
        assertEquals("get the Read and Write storage permission", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewGroup) view(R.id.galleryPhotoRLayout)).getChildCount());
    }

    @Test
    public void saveNeedsAPhotoThenWritesANewPngInTheAlbumFolder() throws Exception {
        openEditor();
        // Saving before any photo is placed is refused with a toast and writes nothing.
        view(R.id.saveButton).performClick();
        assertEquals("First you must add photo from gallery", ShadowToast.getTextOfLatestToast());

        pickPhoto();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PregiCare");
        // File.list returns null for a missing directory, so this assertion needs the album folder
        // to exist and be empty before the save.
        assertEquals(0, folder.list().length);
        view(R.id.saveButton).performClick();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap merged = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved PNG is the holder rendered at its own size, so its dimensions equal the
        // layout's width and height.
        assertEquals(view(R.id.galleryPhotoRLayout).getWidth(), merged.getWidth());
        assertEquals(view(R.id.galleryPhotoRLayout).getHeight(), merged.getHeight());
    }

    @Test
    public void photoIsDecodedAtTheLargestPowerOfTwoKeepingTheRequestedSize() throws Exception {
        // For 1000 x 800 with a 240 x 190 request, a sample size of 2 gives 500 x 400 and 4 gives
        // 250 x 200, both still at least the requested size, while 8 would give 125 x 100; so 4 is
        // used and the bitmap is 250 x 200.
        Bitmap bitmap = BitmapHelper.decodeSampledBitmapFromPath(photo(1000, 800).getPath(), 240, 190);
        assertEquals(250, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
    }

    @Test
    public void diaryAndHistoryTabsShowTheirPages() {
        activity = AppTestSupport.startMain(0);
        activity.changeTabDesignAndLoadDefault("category6Album");
        idle();
        assertTrue(shown(activity) instanceof AlbumCreateFragment);
        // Tab loaders take the clicked View, and null is passed since nothing is clicked; the
        // loading overlay must be hidden once each tab's fragment is shown.
        activity.loadTab2(null);
        idle();
        assertTrue(shown(activity) instanceof AlbumDiaryFragment);
        assertEquals(View.INVISIBLE, activity.fragmentLoadingLayout.getVisibility());
        activity.loadTab3(null);
        idle();
        assertTrue(shown(activity) instanceof AlbumHistoryFragment);
        assertEquals(View.INVISIBLE, activity.fragmentLoadingLayout.getVisibility());
    }

    /**
     * xy holds x, y pairs, one per pointer, and pointer ids run 0..n-1. Any pointer index belongs
     * in the action the caller passes.
     */
    private static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The trailing arguments are meta state 0, button state 0, x and y precision 1, device id
        // 0, edge flags 0, source 0 and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float[] matrix(SandboxView view) throws Exception {
        // Reads SandboxView's private "matrix" field by reflection, so renaming that field breaks
        // the gesture test.
        Field field = SandboxView.class.getDeclaredField("matrix");
        field.setAccessible(true);
        float[] values = new float[9];
        ((Matrix) field.get(view)).getValues(values);
        return values;
    }

    /** Stands in for the gallery's content provider: one row whose DATA is the photo's path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static and shared by all tests in the class; each pick overwrites it before registering
         * the provider.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (path == null) {
                return null;
            }
            // One DATA column is enough, since the picked row's path is read from that column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Returning true from onCreate marks the provider as loaded; every other operation is
         * inert.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
