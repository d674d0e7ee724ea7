/*
 * Adapts many unrelated callback interfaces by storing a target object and an int selector, then
 * forwarding each callback to a static method on the target's class with the target and the
 * callback's arguments. Only the seek-time, consumer and category-selection callbacks read the
 * selector, and each picks a target type from it. Every other callback ignores the selector and
 * casts the target straight to the one type it expects. The creator must therefore pair each
 * instance with the interface it is registered under, because a mismatched target fails with
 * ClassCastException only when that callback fires.
 */
package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.ui.PlayerView;

import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;

import java.util.List;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import garvidor.companyapp.training.Base_Partion.Act_VideoTest;
import garvidor.companyapp.training.Base_Partion.AppSubscription.Act_App_Subscription;
import garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterAppPlan;
import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_AppPlan;
import garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory.ProviderCategoryDrawer;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.Dialog_SelectCategory;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category_Drawer;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.webinar.list.WebinarActivity;
import garvidor.companyapp.training.Base_Partion.webinar.model.Interface_T;
import garvidor.companyapp.training.Base_Partion.webinar.model.ObjWebinar;

public final class a_2 implements InputConnectionCompat.OnCommitContentListener, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, Consumer, com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter, com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, EventListener.Factory, OnCompleteListener, PlayerView.ControllerVisibilityListener, AdapterAppPlan.OnPlanSelectedListener, ProviderCategoryDrawer.ActionViewToMain, Adapter_List_File_New.IFreeFileService, Adapter_Category_Drawer.onClickListener, Interface_T {
    /**
     * Selector read by the switch-based callbacks; the values tested are 4, 6, 15, 17 and 18, and
     * any other value falls through to each switch's default branch.
     */
    public final int a;
    /**
     * Target of every forwarded call, held untyped and cast inside each callback to the class that
     * method needs.
     */
    public final Object b;

    /**
     * The target comes first and the selector second, the reverse of the field order.
     */
    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter, com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j) {
        // Value 4 treats the target as media3 FlacStreamMetadata; any other value, such as 0,
        // treats it as the exoplayer2 FlacStreamMetadata of the same name. Either way the
        // microsecond time is turned into a sample number, so the binary search seeker compares
        // positions in samples rather than time.
        switch (this.a) {
            case 4:
                return ((FlacStreamMetadata) this.b).getSampleNumber(j);
            default:
                return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) this.b).getSampleNumber(j);
        }
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        // Passes each timestamp and its sample buffer on to the extractor, in the order the
        // reordering queue releases them.
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.b, j, parsableByteArray);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // The track selector parameters captured in the target are combined with the renderer
        // index, group and support flags to build that group's track info list.
        return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) this.b, i, trackGroup, iArr);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Every definition is handed to the captured random selection factory, which builds the
        // track selection.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.b, definition);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The captured view is passed along, and its boolean result is returned unchanged to the
        // input connection as the commit outcome.
        return InputConnectionCompat.a((View) this.b, inputContentInfoCompat, i, bundle);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Value 6 sends each cue batch to the subtitle extractor. Any other value appends it to a
        // list builder, so the batches collect in arrival order until the owner builds the list.
        switch (this.a) {
            case 6:
                SubtitleExtractor.a((SubtitleExtractor) this.b, (CuesWithTiming) obj);
                break;
            default:
                ((ImmutableList.Builder) this.b).add((CuesWithTiming) obj);
                break;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // Each listener and the event flags from the finished iteration are forwarded together
        // with the captured player.
        SimpleBasePlayer.t((SimpleBasePlayer) this.b, (Player.Listener) obj, flagSet);
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final com.google.android.exoplayer2.trackselection.ExoTrackSelection createAdaptiveTrackSelection(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition definition) {
        // Same forwarding as the media3 variant, but for the exoplayer2 factory and definition
        // types.
        return com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory.a((com.google.android.exoplayer2.trackselection.RandomTrackSelection.Factory) this.b, definition);
    }

    @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        // Passes the new default display to the captured frame release helper.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.b, display);
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // One listener is produced per call by handing the captured listener and the call to
        // Util.b, and whatever it returns is used for that call.
        return Util.b((EventListener) this.b, call);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Passes the finished task to TasksKt.a along with the captured deferred, which TasksKt.a
        // uses with the task's outcome.
        TasksKt.a((CompletableDeferred) this.b, task);
    }

    @Override // androidx.media3.ui.PlayerView.ControllerVisibilityListener
    public final void onVisibilityChanged(int i) {
        // Forwards the controller's new visibility value to the captured video test activity.
        Act_VideoTest.onControllerVisibilityChanged((Act_VideoTest) this.b, i);
    }

    @Override // garvidor.companyapp.training.Base_Partion.AppSubscription.adapter.AdapterAppPlan.OnPlanSelectedListener
    public final void onPlanSelected(Obj_AppPlan obj_AppPlan) {
        // The chosen plan goes to the captured subscription activity.
        Act_App_Subscription.forwardPlanSelected((Act_App_Subscription) this.b, obj_AppPlan);
    }

    @Override // garvidor.companyapp.training.Base_Partion.Category.ProviderDrawerCategory.ProviderCategoryDrawer.ActionViewToMain
    public final void initi_list(String str, String str2) {
        // Value 15 routes the two category strings to the single-category activity, 17 to the
        // forum list and 18 to the category selection dialog. Any other value, for example 16,
        // casts the target as the shop list, so that target must be a shop list.
        switch (this.a) {
            case 15:
                Act_Category_Single.runOnCreateLambda((Act_Category_Single) this.b, str, str2);
                break;
            case 17:
                Act_Forum.applyCategorySelection((Act_Forum) this.b, str, str2);
                break;
            case 18:
                Dialog_SelectCategory.returnResult((Dialog_SelectCategory) this.b, str, str2);
                break;
            default:
                Act_List_All_Shop.runProviderCategoryChange((Act_List_All_Shop) this.b, str, str2);
                break;
        }
    }

    @Override // garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New.IFreeFileService
    public final void reqFreeFile(String str, String str2, int i, Adapter_List_File_New.ViewHolderPayedOrFree viewHolderPayedOrFree, Adapter_List_File_New.TYPE_FREE_FILE type_free_file, int i2) {
        // All six request arguments reach the course activity unchanged and in the same order,
        // including the view holder to update.
        Act_Course_Single_New.requestFreeFile((Act_Course_Single_New) this.b, str, str2, i, viewHolderPayedOrFree, type_free_file, i2);
    }

    @Override // garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category_Drawer.onClickListener
    public final void onItemClick(int i, String str, String str2, String str3, int i2, boolean z) {
        // Passes the click position, the three strings, the extra int and the flag back to the
        // adapter that built this listener.
        Adapter_Category_Drawer.dispatchItemClick((Adapter_Category_Drawer) this.b, i, str, str2, str3, i2, z);
    }

    @Override // garvidor.companyapp.training.Base_Partion.webinar.model.Interface_T
    public final void onClick(int i, Object obj) {
        // The untyped item must be an ObjWebinar, because it is cast before the position and item
        // reach the webinar activity.
        WebinarActivity.runAdapterItemClick((WebinarActivity) this.b, i, (ObjWebinar) obj);
    }
}
