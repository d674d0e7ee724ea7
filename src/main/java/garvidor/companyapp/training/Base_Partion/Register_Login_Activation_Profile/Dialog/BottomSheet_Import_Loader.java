/*
 * Offers the camera or the gallery as the source of a new avatar and hands the choice to
 * EasyImage. Both choices open the picker on the host activity and then close the sheet at once,
 * so the sheet itself never sees the picked image.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.R;

/**
 * Bottom sheet of the profile screen that asks where the new avatar comes from. The picker is
 * started for the host activity, whose onActivityResult uploads the picked image.
 */
public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {

    public BottomSheet_Import_Loader() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_import_loader, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ll_camera)
    public void Camera() {
        // The camera writes into a file of the app's cache, shared through the app's FileProvider.
        File folder = new File(requireContext().getCacheDir(), "EasyImage");
        // The folder may not exist yet; the time-based name below keeps each shot from overwriting
        // the last one.
        folder.mkdirs();
        File photo = new File(folder, "camera_" + System.currentTimeMillis() + ".jpg");
        // The authority must match the provider the app declares, and the file must lie under a
        // path that provider shares, or getUriForFile throws IllegalArgumentException.
        Uri output = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", photo);
        EasyImage.openCamera(requireActivity(), output, photo, 0);
        dismiss();
    }

    @OnClick(R.id.ll_gallery)
    public void Gallery() {
        EasyImage.openGallery(requireActivity(), 0);
        dismiss();
    }
}
