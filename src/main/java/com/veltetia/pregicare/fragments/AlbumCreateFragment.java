/*
 * Lets the user pick one of 21 frames from a grid, place a gallery photo under it, and save the
 * framed picture as a PNG file. A grid tap calls hideGrid, which swaps in the edit screen. The
 * gallery button opens ACTION_PICK, and onActivityResult then turns the result into a path, a
 * bitmap and a SandboxView through getRealPathFromURI, makeBitmapFromImagePath and
 * putSelectedBitmap. The save button runs mergeAndSave, which draws both layers through
 * combineImages and writes the file. The shared sandboxView stays null until the first photo is
 * placed, and saving checks for it. Both the gallery and save actions need
 * mainActivity.isPermissionGRanted; otherwise they ask the host to check permissions.
 */
package com.veltetia.pregicare.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.custom_ui.gesture.SandboxView;
import com.veltetia.pregicare.fragments.adapters.CollageGridAdapter;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.utils.BitmapHelper;
import com.veltetia.pregicare.utils.MediaHelper;
import com.veltetia.pregicare.utils.MessageUtils;
import com.veltetia.pregicare.utils.PlayEffect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AlbumCreateFragment extends Fragment {

    //intent request code to handle intent result for gallery
    private static int REQUEST_LOAD_IMAGE = 100;

    /**
     * Set to null when the content provider returns no path; makeBitmapFromImagePath then treats
     * the pick as having no bitmap.
     */
    String imagePath = "";

    /**
     * Created on the first placed photo and reused after that. Saving refuses while it is still
     * null.
     */
    SandboxView sandboxView = null;

    private View albumView;

    private Context context;

    SharedPreference sharedPreference;

    private Bitmap selectedBitmap;
    /**
     * The photo layer, read from sandboxView's drawing cache during a save.
     */
    private Bitmap bottumBitmap;
    RelativeLayout galleryPhotoRLayout;
    RelativeLayout collageMenuLayout;
    Button backButton;
    Button galleryButton;
    Button saveButton;
    ImageView selectedFrameImageView;
    TextView collageTitleTextView;
    CollageGridAdapter collageGridAdapter;
    GridView collageGridView;
    /**
     * These arrays run in parallel: the grid shows smallFrameIDs, and a tap at position p shows
     * bigFrameIDs[p]. Both must keep the same length and order.
     */
    Integer[] smallFrameIDs;
    Integer[] bigFrameIDs;

    private MainActivity mainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // The cast throws ClassCastException unless the host is a MainActivity. Every listener
        // below depends on this field.
        mainActivity = (MainActivity) getActivity();
        sharedPreference = new SharedPreference();
        MediaHelper.createFinalDirectory();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        albumView = inflater.inflate(R.layout.fragment_album_create_layout, container, false);
        // initViews reads its views from albumView, so it must run after the inflate.
        initViews();
        return albumView;
    }

    private void initViews() {
        //first initialize the frame arrays
        loadFrames();

        collageTitleTextView = albumView.findViewById(R.id.collageTitleTextView);

        collageGridView = albumView.findViewById(R.id.collageGridView);
        //next, make the adapter for the gridview and set it
        collageGridAdapter = new CollageGridAdapter(mainActivity, smallFrameIDs);
        collageGridView.setAdapter(collageGridAdapter);

        // The tapped position indexes both frame arrays. For example, tapping the third cell
        // (position 2) logs the small_3 id and shows bigframe_3.
        collageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Log.d(" Frames You clicked at:", "" + smallFrameIDs[position]);
                hideGrid(position);
            }
        });

        selectedFrameImageView = albumView.findViewById(R.id.selectedFrameImageView);
        galleryPhotoRLayout = albumView.findViewById(R.id.galleryPhotoRLayout);
        collageMenuLayout = albumView.findViewById(R.id.collageMenuLayout);
        backButton = albumView.findViewById(R.id.backButton);
        // Back only switches the visible views. The placed photo stays in sandboxView and is still
        // there under the next frame chosen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGrid();
            }
        });

        //gallery activity will be launched when gallery button is pressed
        galleryButton = albumView.findViewById(R.id.galleryButton);
        // When permission is missing, this handler asks the host to check permissions and returns
        // without opening the picker.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Create intent
                if (mainActivity.isPermissionGRanted) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    //Start Intent
                    startActivityForResult(intent, REQUEST_LOAD_IMAGE);
                } else {
                    MessageUtils.showCustomToast(mainActivity, "You may grant access to the galley");
                    mainActivity.checkPermissions();
                }

            }
        });

        saveButton = albumView.findViewById(R.id.saveButton);
        // The photo check comes before the permission check, so with no photo placed the "add
        // photo" message shows even when permission is also missing.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sandboxView != null) {
                    Log.d("sandview", "ready to save");
                    if (mainActivity.isPermissionGRanted) {
                        mergeAndSave();
                    } else {
                        MessageUtils.showCustomToast(mainActivity, "You may grant access to the galley");
                        mainActivity.checkPermissions();
                    }
                } else {
                    MessageUtils.showCustomToast(mainActivity, "First you must add photo from gallery");
                }
            }
        });
    }

    /**
     * Both arrays hold 21 entries, matched by index.
     */
    private void loadFrames() {
        smallFrameIDs = new Integer[]{
                R.drawable.small_1, R.drawable.small_2, R.drawable.small_3,
                R.drawable.small_4, R.drawable.small_5, R.drawable.small_6,
                R.drawable.small_7, R.drawable.small_8, R.drawable.small_9,
                R.drawable.small_10, R.drawable.small_11, R.drawable.small_12,
                R.drawable.small_13, R.drawable.small_14, R.drawable.small_15,
                R.drawable.small_16, R.drawable.small_17, R.drawable.small_18,
                R.drawable.small_19, R.drawable.small_20, R.drawable.small_21};

        bigFrameIDs = new Integer[]{
                R.mipmap.bigframe_1, R.mipmap.bigframe_2, R.mipmap.bigframe_3,
                R.mipmap.bigframe_4, R.mipmap.bigframe_5, R.mipmap.bigframe_6,
                R.mipmap.bigframe_7, R.mipmap.bigframe_8, R.mipmap.bigframe_9,
                R.mipmap.bigframe_10, R.mipmap.bigframe_11, R.mipmap.bigframe_12,
                R.mipmap.bigframe_13, R.mipmap.bigframe_14, R.mipmap.bigframe_15,
                R.mipmap.bigframe_16, R.mipmap.bigframe_17, R.mipmap.bigframe_18,
                R.mipmap.bigframe_19, R.mipmap.bigframe_20, R.mipmap.bigframe_21};

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the host's loading overlay each time this fragment resumes.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches from the grid screen to the edit screen and sets the chosen big frame as the frame
     * view's background. The position must be from 0 to 20.
     */
    private void hideGrid(int position) {
        collageTitleTextView.setVisibility(View.GONE);
        collageGridView.setVisibility(View.GONE);

        galleryPhotoRLayout.setVisibility(View.VISIBLE);
        selectedFrameImageView.setVisibility(View.VISIBLE);
        selectedFrameImageView.setBackgroundResource(bigFrameIDs[position]);
        collageMenuLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The reverse of hideGrid. It leaves sandboxView and the frame background in place.
     */
    private void showGrid() {
        collageTitleTextView.setVisibility(View.VISIBLE);
        collageGridView.setVisibility(View.VISIBLE);

        galleryPhotoRLayout.setVisibility(View.GONE);
        selectedFrameImageView.setVisibility(View.GONE);
        collageMenuLayout.setVisibility(View.GONE);
    }

    /**
     * Only REQUEST_LOAD_IMAGE results are handled. An OK result with data runs the path-to-bitmap
     * chain, a cancel is only logged, and anything else is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult", "requestCode = " + requestCode);

        // For the intent request code
        if (requestCode == REQUEST_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            //receive the image URI and make the actual path for Bitmap
            Uri pickedImage = data.getData();
            // The value may be null, as getRealPathFromURI's comment notes, and the next step
            // checks for that.
            imagePath = getRealPathFromURI(mainActivity, pickedImage);
            Log.d("gallery", String.valueOf(imagePath));
            makeBitmapFromImagePath();
            Log.d("Album", "get the pic from gallery");
        } else if (requestCode == REQUEST_LOAD_IMAGE && resultCode == Activity.RESULT_CANCELED) {
            Log.d("Album", "canceld");
        }
    }

    /**
     * Reads the file path from the DATA column of the first row, or null when the provider gives
     * no row or no such column. The cursor is closed even when the read throws.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column_index < 0 ? null : cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The 1920 and 1280 arguments are passed to BitmapHelper as the target bounds for decoding.
     */
    private void makeBitmapFromImagePath() {
        try {
            // A pick that gave no file path gives no bitmap.
            selectedBitmap = imagePath == null ? null : BitmapHelper.decodeSampledBitmapFromPath(imagePath, 1920, 1280);
        } catch (java.lang.OutOfMemoryError e) {
            // The assignment never completes, so selectedBitmap keeps the previous photo's bitmap.
            e.printStackTrace();
            Toast.makeText(mainActivity, "The photo size is so big, select another photo", Toast.LENGTH_LONG).show();
            // The earlier photo is not placed again.
            return;
        }

        // A null here comes either from a null path or from BitmapHelper returning null. Both
        // cases show the same permission message.
        if (selectedBitmap != null) {
            putSelectedBitmap(selectedBitmap);
        } else {
            Toast.makeText(mainActivity, "get the Read and Write storage permission", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The first photo creates the SandboxView. Later photos reuse it through setBitmap.
     */
    private void putSelectedBitmap(Bitmap bitmap) {
        if (sandboxView == null) {
            sandboxView = new SandboxView(mainActivity, bitmap);
        } else {
            sandboxView.setBitmap(bitmap);
        }
        // Removing the view before adding it again keeps it attached only once; removeView does
        // nothing if the view is not yet a child. Index 0 makes it the first child drawn, beneath
        // any later siblings.
        galleryPhotoRLayout.removeView(sandboxView);
        galleryPhotoRLayout.addView(sandboxView, 0);
    }

    /**
     * Takes the photo layer from sandboxView's drawing cache and the frame from the frame view's
     * cache, then combines them and writes a PNG. The quality value 100 has no effect on PNG
     * output.
     */
    private void mergeAndSave() {
        PlayEffect.playShutterClick(mainActivity);
        sandboxView.setDrawingCacheEnabled(true);
        sandboxView.buildDrawingCache();
        bottumBitmap = sandboxView.getDrawingCache();

        selectedFrameImageView.setDrawingCacheEnabled(true);
        selectedFrameImageView.buildDrawingCache();
        Bitmap overlay = combineImages(selectedFrameImageView.getDrawingCache(), bottumBitmap);

        File file = MediaHelper.getOutputMediaFile();
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file.getAbsolutePath());
            overlay.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (NullPointerException e) {
            e.printStackTrace();
            MessageUtils.showCustomToast(mainActivity, "The photo could not be saved");
        } catch (IOException e) {
            e.printStackTrace();
            MessageUtils.showCustomToast(mainActivity, "The photo could not be saved");
        }

        // Caches are turned off after both success and failure, so the next save rebuilds both
        // from the current content.
        sandboxView.setDrawingCacheEnabled(false);
        selectedFrameImageView.setDrawingCacheEnabled(false);
    }

    /**
     * Scales the frame to the background's size, then draws the background first and the frame
     * over it into a new RGB_565 bitmap. The photo therefore shows wherever the frame is
     * transparent, and the output has no alpha channel. For example, a 1080×1200 photo layer with
     * a 720×800 frame gives a frame scaled to 1080×1200 and a 1080×1200 result.
     */
    public Bitmap combineImages(Bitmap frame, Bitmap bmBackground) {
        Bitmap scaledFrame = Bitmap.createScaledBitmap(frame, bmBackground.getWidth(), bmBackground.getHeight(), true);
        Bitmap combinedBitmap = Bitmap.createBitmap(scaledFrame.getWidth(), scaledFrame.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(bmBackground, 0f, 0f, null);
        canvas.drawBitmap(scaledFrame, 0f, 0f, null);

        // Once scaledFrame is drawn onto the canvas, this method no longer needs its pixels.
        if (scaledFrame != null) {
            scaledFrame.recycle();
        }
        // Both calls only request a garbage collection; neither one forces it.
        Runtime.getRuntime().gc();
        System.gc();
        return combinedBitmap;
    }

}
