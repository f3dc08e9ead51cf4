/*
 * Maps layout resource ids and root-view tags to the binding classes that wrap inflated views, so
 * a data-binding caller can turn an inflated view into its typed binding. A call to getDataBinder
 * first translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small internal number.
 * It then checks the root view's tag string against the one expected for that layout before it
 * constructs the binding. getLayoutId runs the other way, from tag string back to resource id
 * through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids. Layouts this
 * class does not know yield null or 0, which leaves them to the mappers listed by
 * collectDependencies.
 */
package com.renriria.dubbing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AboutUsBindingImpl;
import app.databinding.ActivityBackgroundMusicBindingImpl;
import app.databinding.ActivityBillBinding;
import app.databinding.ActivityBuyGoldBindingImpl;
import app.databinding.ActivityMakeDubbingBindingImpl;
import app.databinding.ActivityNoviceTutorialBinding;
import app.databinding.ActivityOrderBindingImpl;
import app.databinding.BillItemBinding;
import app.databinding.CheckBoxItemBindingImpl;
import app.databinding.ContentDialogBindingImpl;
import app.databinding.CustomerServiceContentBinding;
import app.databinding.DialogExportBindingImpl;
import app.databinding.SimpleDialogBinding;
import app.databinding.DownloadBindingImpl;
import app.databinding.DubbingItemBinding;
import app.databinding.EditDataBindingImpl;
import app.databinding.ExampleTabsBindingImpl;
import app.databinding.FragmentDraftBoxBinding;
import app.databinding.FragmentFinishedBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.ActivityLocalMusicBinding;
import app.databinding.FragmentMyBindingImpl;
import app.databinding.FragmentOnLineMusicLabelBinding;
import app.databinding.FrameItemBinding;
import app.databinding.GoldDeductionResultBinding;
import app.databinding.CardItemBinding;
import app.databinding.ItemCardBinding;
import app.databinding.CheckableProgressItemBinding;
import app.databinding.ItemDownloadBindingImpl;
import app.databinding.ItemSelectBinding;
import app.databinding.ItemHomeBinding;
import app.databinding.ItemImageTextBinding;
import app.databinding.ProgressItemBinding;
import app.databinding.MusicItemBinding;
import app.databinding.AccountInfoBindingImpl;
import app.databinding.ItemFragmentSynthesisVoiceBindingImpl;
import app.databinding.AnchorItemBinding;
import app.databinding.LocalMusicBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.LoginOneKeyBinding;
import app.databinding.LogoutItemBinding;
import app.databinding.MainBindingImpl;
import app.databinding.MakeAuditionBindingImpl;
import app.databinding.ManualItemBinding;
import app.databinding.MusicTabsBinding;
import app.databinding.OrderItemBindingImpl;
import app.databinding.PayCenterBindingImpl;
import app.databinding.PayResultBindingImpl;
import app.databinding.PermissionsBindingImpl;
import app.databinding.QuadTextBinding;
import app.databinding.ItemContentBinding;
import app.databinding.ResultItemBinding;
import app.databinding.SeekBarPanelBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.SmsProblemBinding;
import app.databinding.TextExampleBinding;
import app.databinding.TextStatsBindingImpl;
import app.databinding.TitleBarBindingImpl;
import app.databinding.VipAnchorItemBinding;
import app.databinding.VipFragmentBindingImpl;
import app.databinding.VipMonthBinding;
import app.databinding.VipWeightsItemBinding;
import app.databinding.ItemVipWeightsBinding;
import app.databinding.WebContentBindingImpl;
import app.databinding.WebViewItemBinding;
import app.databinding.WelcomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads the static tables below, which the class initializer
 * fills before any method can run, so instances are interchangeable and calls need no set order.
 * Each of the 67 handled layouts has to appear in four places that agree: a LAYOUT_ constant, an
 * entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a tag key in
 * InnerLayoutIdLookup. A layout added to only some of them falls through to null or 0 in the
 * methods that miss it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Takes no arguments and sets nothing, since all data this mapper uses lives in static fields.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Returns the other mappers whose layouts can also be bound in this app; a caller that gets null
   * or 0 from this mapper can try these instead. A new list is built on each call, so a caller
   * that changes the returned list does not affect the next call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four add calls below, so the backing array never has
    // to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mapper from the binding library's own base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for a separate base module, whose layouts are looked up in that mapper's tables
    // rather than in the ones in this class.
    result.add(new com.wellazo.mybase.DataBinderMapperImpl());
    // Mappers for the binding collection adapter library and its RecyclerView extension; layouts
    // owned by those libraries are not in this class's tables.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the typed binding for a single inflated root view, or returns null when the layout is
   * not one of the 67 listed here. Example: R.layout.activity_bill maps to 3, so the
   * LAYOUT_ACTIVITYBILL case runs; a tag of "layout/activity_bill_0" yields a new
   * ActivityBillBinding, while any other tag throws IllegalArgumentException naming both the
   * layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id it does not hold, which is why every internal
    // constant starts at 1: a result of 0 means the layout belongs to some other mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip both the tag check and the switch and reach the final return null, so
    // they never throw here, even when their view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root view has no tag cannot
      // be matched to its expected string, so that case throws RuntimeException before any binding
      // is constructed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals called on the constant string, so a tag of another type,
      // such as an Integer, never matches and ends in IllegalArgumentException. A known id whose
      // value has no case falls out of the switch to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new AboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKGROUNDMUSIC: {
          if ("layout/activity_background_music_0".equals(tag)) {
            return new ActivityBackgroundMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_background_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            // This case constructs ActivityBillBinding rather than a class ending in Impl; the
            // class named in each case is the runtime type callers receive, so casts at the call
            // site must use that type.
            return new ActivityBillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYGOLD: {
          if ("layout/activity_buy_gold_0".equals(tag)) {
            return new ActivityBuyGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            // The activity_customer_service layout is bound by CustomerServiceContentBinding; the
            // class chosen in a case need not share its layout's name, so renaming either side
            // means updating this pairing by hand.
            return new CustomerServiceContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new DownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDATA: {
          if ("layout/activity_edit_data_0".equals(tag)) {
            return new EditDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDDEDUCTIONRESULT: {
          if ("layout/activity_gold_deduction_result_0".equals(tag)) {
            return new GoldDeductionResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_deduction_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALMUSIC: {
          if ("layout/activity_local_music_0".equals(tag)) {
            return new LocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // Both login layouts follow: activity_login builds LoginBindingImpl and
            // activity_login_one_key builds LoginOneKeyBinding, each checked against its own tag.
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINONEKEY: {
          if ("layout/activity_login_one_key_0".equals(tag)) {
            return new LoginOneKeyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_one_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGUT: {
          if ("layout/activity_logut_0".equals(tag)) {
            // activity_logut is paired with LogoutItemBinding; the tag string keeps the exact
            // spelling of the resource name so that it matches what is on the view.
            return new LogoutItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEAUDITION: {
          if ("layout/activity_make_audition_0".equals(tag)) {
            return new MakeAuditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_audition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEDUBBING: {
          if ("layout/activity_make_dubbing_0".equals(tag)) {
            return new ActivityMakeDubbingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_dubbing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVICETUTORIAL: {
          if ("layout/activity_novice_tutorial_0".equals(tag)) {
            return new ActivityNoviceTutorialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novice_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYCENTER: {
          if ("layout/activity_pay_center_0".equals(tag)) {
            return new PayCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new PayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONS: {
          if ("layout/activity_permissions_0".equals(tag)) {
            return new PermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSPROBLEM: {
          if ("layout/activity_sms_problem_0".equals(tag)) {
            return new SmsProblemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTEXAMPLE: {
          if ("layout/activity_text_example_0".equals(tag)) {
            return new ExampleTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_example is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            // activity_vip is bound by VipFragmentBindingImpl, another case where this switch
            // picks the class and the layout's name does not.
            return new VipFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebViewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Dialog layouts begin here and use the same check-tag-then-construct pattern as the
        // activity layouts above.
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new WebContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASE: {
          if ("layout/dialog_base_0".equals(tag)) {
            // dialog_base builds a TitleBarBindingImpl; as in every case, one new binding is
            // constructed per call and nothing is cached.
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMERSERVICE: {
          if ("layout/dialog_customer_service_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPORT: {
          if ("layout/dialog_export_0".equals(tag)) {
            return new DialogExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_export is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPORTSUCCESS: {
          if ("layout/dialog_export_success_0".equals(tag)) {
            return new SimpleDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_export_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOME: {
          if ("layout/dialog_home_0".equals(tag)) {
            return new ItemImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINTONATION: {
          if ("layout/dialog_intonation_0".equals(tag)) {
            return new SeekBarPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_intonation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new QuadTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEVOICEOUT: {
          if ("layout/dialog_make_voice_out_0".equals(tag)) {
            return new ResultItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_voice_out is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEAKINGRATE: {
          if ("layout/dialog_speaking_rate_0".equals(tag)) {
            return new TextStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speaking_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new ContentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWAIT: {
          if ("layout/dialog_wait_0".equals(tag)) {
            return new FrameItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wait is invalid. Received: " + tag);
        }
        // Fragment layouts begin here, with internal numbers 39 to 46.
        case  LAYOUT_FRAGMENTDRAFTBOX: {
          if ("layout/fragment_draft_box_0".equals(tag)) {
            return new FragmentDraftBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draft_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHED: {
          if ("layout/fragment_finished_0".equals(tag)) {
            return new FragmentFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALMUSIC: {
          if ("layout/fragment_local_music_0".equals(tag)) {
            return new ActivityLocalMusicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEMUSIC: {
          if ("layout/fragment_on_line_music_0".equals(tag)) {
            return new MusicTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_line_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEMUSICLABEL: {
          if ("layout/fragment_on_line_music_label_0".equals(tag)) {
            return new FragmentOnLineMusicLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_line_music_label is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTEXAMPLE: {
          if ("layout/fragment_text_example_0".equals(tag)) {
            return new TextExampleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_example is invalid. Received: " + tag);
        }
        // Layouts named include_ still carry their own root tag, so they can be bound on their own
        // when this method receives their root view.
        case  LAYOUT_INCLUDEVIPSELECT: {
          if ("layout/include_vip_select_0".equals(tag)) {
            return new VipMonthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_vip_select is invalid. Received: " + tag);
        }
        // include_vip_wieghts_compared keeps the spelling of its resource name in both the
        // constant and the tag, and it is a separate layout from item_vip_weights_compared, which
        // has its own case below.
        case  LAYOUT_INCLUDEVIPWIEGHTSCOMPARED: {
          if ("layout/include_vip_wieghts_compared_0".equals(tag)) {
            return new SingleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_vip_wieghts_compared is invalid. Received: " + tag);
        }
        // Item layouts begin here, with internal numbers 49 to 66; they follow the same rules as
        // every layout above.
        case  LAYOUT_ITEMACTIVITYLOCALMUSIC: {
          if ("layout/item_activity_local_music_0".equals(tag)) {
            return new CheckBoxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBILL: {
          if ("layout/item_bill_0".equals(tag)) {
            return new BillItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYGOLD: {
          if ("layout/item_buy_gold_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECT: {
          if ("layout/item_collect_0".equals(tag)) {
            return new CheckableProgressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOAD: {
          if ("layout/item_download_0".equals(tag)) {
            return new ItemDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAFTBOX: {
          if ("layout/item_draft_box_0".equals(tag)) {
            return new ItemSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draft_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTSYNTHESISVOICE: {
          if ("layout/item_fragment_synthesis_voice_0".equals(tag)) {
            return new ItemFragmentSynthesisVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_synthesis_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCALMUSIC: {
          if ("layout/item_local_music_0".equals(tag)) {
            return new ProgressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAKEDUBBING: {
          if ("layout/item_make_dubbing_0".equals(tag)) {
            return new AnchorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_make_dubbing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOVICETUTORIAL: {
          if ("layout/item_novice_tutorial_0".equals(tag)) {
            return new ManualItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_novice_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINEMUSIC: {
          if ("layout/item_on_line_music_0".equals(tag)) {
            return new MusicItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_on_line_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new OrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONS: {
          if ("layout/item_permissions_0".equals(tag)) {
            // item_permissions builds AccountInfoBindingImpl; the pairing, not the name, decides
            // which class comes back.
            return new AccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTEXAMPLE: {
          if ("layout/item_text_example_0".equals(tag)) {
            return new DubbingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_example is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPANCHOR: {
          if ("layout/item_vip_anchor_0".equals(tag)) {
            return new VipAnchorItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPWEIGHTS: {
          if ("layout/item_vip_weights_0".equals(tag)) {
            return new ItemVipWeightsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_weights is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPWEIGHTSCOMPARED: {
          if ("layout/item_vip_weights_compared_0".equals(tag)) {
            return new VipWeightsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_weights_compared is invalid. Received: " + tag);
        }
        // recyclerview_footer is the last case and uses the highest constant, 67.
        case  LAYOUT_RECYCLERVIEWFOOTER: {
          if ("layout/recyclerview_footer_0".equals(tag)) {
            return new ItemContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recyclerview_footer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts this mapper does not own, or a known id without a case; the null
    // lets the caller look elsewhere, such as in the mappers from collectDependencies.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. No case constructs a binding in this
   * overload, so it returns null for every input; its only other effect is the RuntimeException
   * for a known layout whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not in this mapper's
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id, the inverse of the tag check in
   * getDataBinder. Example: "layout/item_bill_0" returns R.layout.item_bill, while
   * "layout/item_bill_1" or any name not in the table returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; no null key is stored in the table, so a lookup could only
    // miss.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unmatched string, and the check below keeps auto-unboxing of
    // that null from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id: 0 gives "_all", 1 gives "viewModel" and 2 gives
   * "vipMonthBean". Any other id, including a negative one, returns null, since SparseArray.get
   * yields null for an absent key and the value is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Internal layout numbers run from 1 to 67 with no gaps, in alphabetical order of layout name.
   * They are compile-time constants so they can serve as switch case labels, and none is 0 because
   * 0 is the not-found value of the lookup. Each is unique and used by exactly one case and one
   * lookup entry.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBACKGROUNDMUSIC = 2;

  private static final int LAYOUT_ACTIVITYBILL = 3;

  private static final int LAYOUT_ACTIVITYBUYGOLD = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 5;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 6;

  private static final int LAYOUT_ACTIVITYEDITDATA = 7;

  private static final int LAYOUT_ACTIVITYGOLDDEDUCTIONRESULT = 8;

  private static final int LAYOUT_ACTIVITYLOCALMUSIC = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYLOGINONEKEY = 11;

  /**
   * The LOGUT spelling follows the resource name activity_logut.
   */
  private static final int LAYOUT_ACTIVITYLOGUT = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMAKEAUDITION = 14;

  private static final int LAYOUT_ACTIVITYMAKEDUBBING = 15;

  private static final int LAYOUT_ACTIVITYNOVICETUTORIAL = 16;

  private static final int LAYOUT_ACTIVITYORDER = 17;

  private static final int LAYOUT_ACTIVITYPAYCENTER = 18;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 19;

  private static final int LAYOUT_ACTIVITYPERMISSIONS = 20;

  private static final int LAYOUT_ACTIVITYSETTINGS = 21;

  private static final int LAYOUT_ACTIVITYSMSPROBLEM = 22;

  private static final int LAYOUT_ACTIVITYTEXTEXAMPLE = 23;

  private static final int LAYOUT_ACTIVITYVIP = 24;

  private static final int LAYOUT_ACTIVITYWEB = 25;

  /**
   * Activity layouts end at 26; the numbers that follow continue the same sequence without a gap.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 26;

  /**
   * Dialog layouts take 27 through 38.
   */
  private static final int LAYOUT_DIALOGAGREEMENT = 27;

  private static final int LAYOUT_DIALOGBASE = 28;

  private static final int LAYOUT_DIALOGCUSTOMERSERVICE = 29;

  private static final int LAYOUT_DIALOGEXPORT = 30;

  private static final int LAYOUT_DIALOGEXPORTSUCCESS = 31;

  private static final int LAYOUT_DIALOGHOME = 32;

  private static final int LAYOUT_DIALOGINTONATION = 33;

  private static final int LAYOUT_DIALOGLOGIN = 34;

  private static final int LAYOUT_DIALOGMAKEVOICEOUT = 35;

  private static final int LAYOUT_DIALOGSPEAKINGRATE = 36;

  private static final int LAYOUT_DIALOGUPDATE = 37;

  private static final int LAYOUT_DIALOGWAIT = 38;

  /**
   * Fragment layouts take 39 through 46; the two include layouts take 47 and 48.
   */
  private static final int LAYOUT_FRAGMENTDRAFTBOX = 39;

  private static final int LAYOUT_FRAGMENTFINISHED = 40;

  private static final int LAYOUT_FRAGMENTHOME = 41;

  private static final int LAYOUT_FRAGMENTLOCALMUSIC = 42;

  private static final int LAYOUT_FRAGMENTMY = 43;

  private static final int LAYOUT_FRAGMENTONLINEMUSIC = 44;

  private static final int LAYOUT_FRAGMENTONLINEMUSICLABEL = 45;

  private static final int LAYOUT_FRAGMENTTEXTEXAMPLE = 46;

  private static final int LAYOUT_INCLUDEVIPSELECT = 47;

  private static final int LAYOUT_INCLUDEVIPWIEGHTSCOMPARED = 48;

  /**
   * Item layouts take 49 through 66.
   */
  private static final int LAYOUT_ITEMACTIVITYLOCALMUSIC = 49;

  private static final int LAYOUT_ITEMBILL = 50;

  private static final int LAYOUT_ITEMBUYGOLD = 51;

  private static final int LAYOUT_ITEMCOLLECT = 52;

  private static final int LAYOUT_ITEMDOWNLOAD = 53;

  private static final int LAYOUT_ITEMDRAFTBOX = 54;

  private static final int LAYOUT_ITEMFRAGMENTSYNTHESISVOICE = 55;

  private static final int LAYOUT_ITEMHOME = 56;

  private static final int LAYOUT_ITEMLOCALMUSIC = 57;

  private static final int LAYOUT_ITEMMAKEDUBBING = 58;

  private static final int LAYOUT_ITEMNOVICETUTORIAL = 59;

  private static final int LAYOUT_ITEMONLINEMUSIC = 60;

  private static final int LAYOUT_ITEMORDER = 61;

  private static final int LAYOUT_ITEMPERMISSIONS = 62;

  private static final int LAYOUT_ITEMTEXTEXAMPLE = 63;

  private static final int LAYOUT_ITEMVIPANCHOR = 64;

  private static final int LAYOUT_ITEMVIPWEIGHTS = 65;

  private static final int LAYOUT_ITEMVIPWEIGHTSCOMPARED = 66;

  /**
   * The highest value, 67, equals the number of entries in INTERNAL_LAYOUT_ID_LOOKUP and the
   * capacity given to it below.
   */
  private static final int LAYOUT_RECYCLERVIEWFOOTER = 67;

  /**
   * Translates layout resource ids, whose values come from the resource build and are not written
   * in this class, into the constants above that the switch can use as case labels. Being static,
   * it is shared by every instance. The capacity of 67 fits all entries without the arrays being
   * resized.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Filled once when the class initializes, before getDataBinder can read it. The order of put
    // calls does not affect lookups, because SparseIntArray keeps its keys sorted, but each
    // resource id must map to a distinct constant so that each layout reaches its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background_music, LAYOUT_ACTIVITYBACKGROUNDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_gold, LAYOUT_ACTIVITYBUYGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_data, LAYOUT_ACTIVITYEDITDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_deduction_result, LAYOUT_ACTIVITYGOLDDEDUCTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_music, LAYOUT_ACTIVITYLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_one_key, LAYOUT_ACTIVITYLOGINONEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logut, LAYOUT_ACTIVITYLOGUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_audition, LAYOUT_ACTIVITYMAKEAUDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_dubbing, LAYOUT_ACTIVITYMAKEDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novice_tutorial, LAYOUT_ACTIVITYNOVICETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_center, LAYOUT_ACTIVITYPAYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_problem, LAYOUT_ACTIVITYSMSPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_example, LAYOUT_ACTIVITYTEXTEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // Dialog entries follow the activity entries and map to 27 through 38.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_customer_service, LAYOUT_DIALOGCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export, LAYOUT_DIALOGEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_success, LAYOUT_DIALOGEXPORTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home, LAYOUT_DIALOGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_intonation, LAYOUT_DIALOGINTONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_voice_out, LAYOUT_DIALOGMAKEVOICEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speaking_rate, LAYOUT_DIALOGSPEAKINGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wait, LAYOUT_DIALOGWAIT);
    // Fragment and include entries map to 39 through 48.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draft_box, LAYOUT_FRAGMENTDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finished, LAYOUT_FRAGMENTFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_music, LAYOUT_FRAGMENTLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_line_music, LAYOUT_FRAGMENTONLINEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_line_music_label, LAYOUT_FRAGMENTONLINEMUSICLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_example, LAYOUT_FRAGMENTTEXTEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_vip_select, LAYOUT_INCLUDEVIPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_vip_wieghts_compared, LAYOUT_INCLUDEVIPWIEGHTSCOMPARED);
    // Item entries map to 49 through 66.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_local_music, LAYOUT_ITEMACTIVITYLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bill, LAYOUT_ITEMBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_gold, LAYOUT_ITEMBUYGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download, LAYOUT_ITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draft_box, LAYOUT_ITEMDRAFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fragment_synthesis_voice, LAYOUT_ITEMFRAGMENTSYNTHESISVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_music, LAYOUT_ITEMLOCALMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_make_dubbing, LAYOUT_ITEMMAKEDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_novice_tutorial, LAYOUT_ITEMNOVICETUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_line_music, LAYOUT_ITEMONLINEMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permissions, LAYOUT_ITEMPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_example, LAYOUT_ITEMTEXTEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_anchor, LAYOUT_ITEMVIPANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_weights, LAYOUT_ITEMVIPWEIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_weights_compared, LAYOUT_ITEMVIPWEIGHTSCOMPARED);
    // Last entry, giving 67 in all, one per switch case in the single-view getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_footer, LAYOUT_RECYCLERVIEWFOOTER);
  }

  /**
   * Names the binding variable ids for convertBrIdToString; the capacity of 3 matches its three
   * entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 holds "_all", kept apart from the two named variables at 1 and 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "vipMonthBean");
    }
  }

  /**
   * Maps each tag string back to its layout resource id for getLayoutId. Its keys must match
   * character for character the strings the switch in getDataBinder compares, or a tag accepted
   * there would give 0 here. Capacity 67 rounds up to a table of 128 buckets, whose threshold of
   * 96 at the default 0.75 load factor holds all 67 entries without resizing.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Each key is "layout/", then the resource name, then "_0", the same form the root-view tag
      // must take for getDataBinder to accept it.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_background_music_0", R.layout.activity_background_music);
      sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
      sKeys.put("layout/activity_buy_gold_0", R.layout.activity_buy_gold);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_edit_data_0", R.layout.activity_edit_data);
      sKeys.put("layout/activity_gold_deduction_result_0", R.layout.activity_gold_deduction_result);
      sKeys.put("layout/activity_local_music_0", R.layout.activity_local_music);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_one_key_0", R.layout.activity_login_one_key);
      sKeys.put("layout/activity_logut_0", R.layout.activity_logut);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_make_audition_0", R.layout.activity_make_audition);
      sKeys.put("layout/activity_make_dubbing_0", R.layout.activity_make_dubbing);
      sKeys.put("layout/activity_novice_tutorial_0", R.layout.activity_novice_tutorial);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_pay_center_0", R.layout.activity_pay_center);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_permissions_0", R.layout.activity_permissions);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_sms_problem_0", R.layout.activity_sms_problem);
      sKeys.put("layout/activity_text_example_0", R.layout.activity_text_example);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      // Dialog tags follow, in the same order as their constants 27 through 38.
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_base_0", R.layout.dialog_base);
      sKeys.put("layout/dialog_customer_service_0", R.layout.dialog_customer_service);
      sKeys.put("layout/dialog_export_0", R.layout.dialog_export);
      sKeys.put("layout/dialog_export_success_0", R.layout.dialog_export_success);
      sKeys.put("layout/dialog_home_0", R.layout.dialog_home);
      sKeys.put("layout/dialog_intonation_0", R.layout.dialog_intonation);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_make_voice_out_0", R.layout.dialog_make_voice_out);
      sKeys.put("layout/dialog_speaking_rate_0", R.layout.dialog_speaking_rate);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_wait_0", R.layout.dialog_wait);
      // Fragment and include tags follow, matching constants 39 through 48.
      sKeys.put("layout/fragment_draft_box_0", R.layout.fragment_draft_box);
      sKeys.put("layout/fragment_finished_0", R.layout.fragment_finished);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_local_music_0", R.layout.fragment_local_music);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_on_line_music_0", R.layout.fragment_on_line_music);
      sKeys.put("layout/fragment_on_line_music_label_0", R.layout.fragment_on_line_music_label);
      sKeys.put("layout/fragment_text_example_0", R.layout.fragment_text_example);
      sKeys.put("layout/include_vip_select_0", R.layout.include_vip_select);
      // This key keeps the spelling wieghts so it matches the tag that the switch compares for the
      // same layout.
      sKeys.put("layout/include_vip_wieghts_compared_0", R.layout.include_vip_wieghts_compared);
      // Item tags follow, matching constants 49 through 66.
      sKeys.put("layout/item_activity_local_music_0", R.layout.item_activity_local_music);
      sKeys.put("layout/item_bill_0", R.layout.item_bill);
      sKeys.put("layout/item_buy_gold_0", R.layout.item_buy_gold);
      sKeys.put("layout/item_collect_0", R.layout.item_collect);
      sKeys.put("layout/item_download_0", R.layout.item_download);
      sKeys.put("layout/item_draft_box_0", R.layout.item_draft_box);
      sKeys.put("layout/item_fragment_synthesis_voice_0", R.layout.item_fragment_synthesis_voice);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_local_music_0", R.layout.item_local_music);
      sKeys.put("layout/item_make_dubbing_0", R.layout.item_make_dubbing);
      sKeys.put("layout/item_novice_tutorial_0", R.layout.item_novice_tutorial);
      sKeys.put("layout/item_on_line_music_0", R.layout.item_on_line_music);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_permissions_0", R.layout.item_permissions);
      sKeys.put("layout/item_text_example_0", R.layout.item_text_example);
      sKeys.put("layout/item_vip_anchor_0", R.layout.item_vip_anchor);
      sKeys.put("layout/item_vip_weights_0", R.layout.item_vip_weights);
      sKeys.put("layout/item_vip_weights_compared_0", R.layout.item_vip_weights_compared);
      // Last key, giving 67 in all, the same count as INTERNAL_LAYOUT_ID_LOOKUP, so every layout
      // the switch handles can also be found by its tag.
      sKeys.put("layout/recyclerview_footer_0", R.layout.recyclerview_footer);
    }
  }
}
