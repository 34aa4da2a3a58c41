// Stand-in for PictureSelector 1.x (com.luck.picture.lib; not on Maven Central): PictureConfig, which opens
// the picture choice. Its own gallery screen is not copied: the choice is the system picker's
// (ACTION_GET_CONTENT), and the pictures it hands back reach the callback as LocalMedia (content is copied
// into the cache folder so each has a file path). Cancelling calls nothing.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one shared FunctionConfig set by init. openPhoto adds a headless PickFragment to the
 * activity and starts the system picker from it, so the answer arrives in that fragment. The
 * fragment removes itself, keeps at most maxSelectNum pictures, copies content URIs into the cache
 * folder and passes the paths on.
 */
public class PictureConfig {
    private static final PictureConfig INSTANCE = new PictureConfig();
    private FunctionConfig config = new FunctionConfig();

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    public static void init(FunctionConfig functionConfig) {
        INSTANCE.config = functionConfig;
    }

    public static PictureConfig getPictureConfig() {
        return INSTANCE;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        PickFragment picker = new PickFragment();
        picker.callback = callback;
        picker.max = config.maxSelectNum;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(picker, "picture_config_pick").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (picker.max > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        picker.startActivityForResult(intent, 1);
    }

    /** Receives the picker's answer for openPhoto, then removes itself. */
    public static class PickFragment extends Fragment {
        OnSelectResultCallback callback;
        int max;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<LocalMedia> result = new ArrayList<>();
            for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
                String path = toPath(requireContext(), uri);
                if (path != null) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(path);
                    result.add(media);
                }
            }
            callback.onSelectSuccess(result);
        }

        private static String toPath(Context context, Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File file = new File(context.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return file.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
    }
}
