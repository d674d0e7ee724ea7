/*
 * Builds each pager page in code: a FrameLayout holding a full-size image view and, when a caption
 * exists, a text view along the bottom. instantiateItem chooses the image source for each
 * position: it tries decrypt first for the encrypted type and otherwise hands the same string to
 * Glide. destroyItem removes the page the pager passes back. The lists are kept by reference and
 * only read by position.
 */
package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * The pages of the picture viewer, one image each with its description under it when there is
 * one. Type 0 images are addresses loaded with Glide; type 1 images are downloaded files kept
 * encrypted (AES/CTR, the key chosen by the number stored with the file) and are decrypted in
 * memory, falling back to the address when the file is not on the device.
 */
public class SlideAdapter extends PagerAdapter {

    /**
     * Only this type value leads to decrypt; any other value, 0 included, loads every image
     * through Glide.
     */
    private static final int TYPE_ENCRYPT = 1;

    private final Context context;
    private final List<String> images;
    private final List<String> descriptions;
    private final int type;

    public SlideAdapter(Context context, List<String> images, List<String> descriptions, int type) {
        this.context = context;
        this.images = images;
        this.descriptions = descriptions;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null image list gives an empty pager instead of a crash.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        String image = images.get(position);
        // A null from decrypt (file absent, unreadable or not decodable) falls through to Glide,
        // which then treats the token as an address.
        Bitmap bitmap = type == TYPE_ENCRYPT ? decrypt(image) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            Glide.with(context).load(image).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_placholder_large).into(imageView);
        }

        // A shorter description list or a null entry just leaves that page without a caption.
        if (descriptions != null && position < descriptions.size() && descriptions.get(position) != null) {
            TextView description = new TextView(context);
            description.setText(descriptions.get(position));
            description.setGravity(Gravity.CENTER);
            page.addView(description, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // The pager expects the page to be in the container before it is returned; destroyItem
        // later removes this same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * The downloaded image of that token, decrypted; null when it is not on the device or cannot
     * be read.
     */
    private Bitmap decrypt(String token) {
        // File type 0 is the image type in TYPE_DECRYPT; the file name is derived from the token.
        File file = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(token), 0);
        if (!file.exists()) return null;
        // The database is opened just for the key-number lookup and closed before the slower
        // decryption starts.
        DbAdapter dbAdapter = new DbAdapter(context);
        dbAdapter.open();
        int keyNumber = dbAdapter.getKeyNumber(token);
        dbAdapter.close();
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Global.getkf(keyNumber).getBytes(), "AES"),
                    new IvParameterSpec("0000000000000000".getBytes()));
            // Bytes are decrypted as BitmapFactory pulls them, so no plain copy is written to
            // storage; the stream is closed even when decoding throws.
            try (InputStream in = new CipherInputStream(new FileInputStream(file), cipher)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any exception from cipher setup or reading becomes null, so the caller falls back to
            // Glide.
            Log.e("SlideAdapter", String.valueOf(e.getMessage()));
            return null;
        }
    }
}
