/*
 * Builds the fixed content of the VIP membership screen in memory, with no server calls. Three
 * plan fields each hold a price, a duration, a per-month text and an icon. The constructor fills
 * three bound lists: nine identical anchor entries, one feature entry per icon in PrivacyStrings,
 * and seven comparison rows. Each entry is wrapped in an item view model that gets this view
 * model, and each list is paired with an ItemBinding to its own item layout.
 */
package com.renriria.dubbing.ui.viewModel.my;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.renriria.dubbing.BR;
import com.renriria.dubbing.R;
import com.renriria.dubbing.bean.VipAnchorItemBean;
import com.renriria.dubbing.bean.VipMonthBean;
import com.renriria.dubbing.bean.VipWeightsComparedItemBean;
import com.renriria.dubbing.bean.VipWeightsItemBean;
import com.wellazo.mybase.base.BaseViewModel;

import app.util.result.PrivacyStrings;
import app.viewmodel.my.observer.VipAnchorItemViewModel;
import app.viewmodel.my.observer.VipWeightsComparedItemViewModel;
import app.viewmodel.my.observer.VipWeightsItemViewModel;
import app.callback.Action;
import app.callback.Notifier;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

//VIP会员
public class VipViewModel extends BaseViewModel {

    public ObservableField<VipMonthBean> monthlyPlan = new ObservableField<>(new VipMonthBean(false,"45","1个月","45/月",R.drawable.ic_vip_month_1));

    public ObservableField<VipMonthBean> quarterlyPlan = new ObservableField<>(new VipMonthBean(false,"108","3个月","36/月",R.drawable.ic_vip_month_3));

    /**
     * Only the yearly plan is built with true as its first argument. Each per-month text is the
     * total divided by the months: 108 / 3 = 36, and 308 / 12 = 25.666…, which is shown cut to
     * 25.66.
     */
    public ObservableField<VipMonthBean> yearlyPlan = new ObservableField<>(new VipMonthBean(true,"308","12个月","25.66/月",R.drawable.ic_vip_month_12));

    public ObservableField<String> userName = new ObservableField<>("用户名");

    public VipViewModel(Application application) {
        super(application);

        // The comparison rows below index this array from 0 to 6, so featureLabels needs at least
        // seven entries.
        String [] labels = PrivacyStrings.featureLabels;
        // anchors is already a list at this point, because Java runs all field initializers,
        // including those written below the constructor, before the constructor body.
        for (int i = 0; i < 9; i++) {
            // The count of nine is fixed, and every anchor gets the same bean values.
            anchors.add(new VipAnchorItemViewModel(this, new VipAnchorItemBean("主播","111111111111111111111111")));
        }
        // The loop length comes from featureIconIds, while categoryLabels is read at the same
        // index. categoryLabels must therefore be at least as long, or the loop throws.
        for (int i = 0; i < PrivacyStrings.featureIconIds.length; i++) {
            weights.add(new VipWeightsItemViewModel(this,new VipWeightsItemBean(PrivacyStrings.featureIconIds[i],PrivacyStrings.categoryLabels[i],"45大VIP优质合成主播")));
        }

        // Each row takes a label and then three pairs of a text and a boolean, one pair per
        // compared column.
        comparedItems.add(new VipWeightsComparedItemViewModel(this,new VipWeightsComparedItemBean(labels[0],"20次一天",false,"不限",false,"不限",false)));

        comparedItems.add(new VipWeightsComparedItemViewModel(this,new VipWeightsComparedItemBean(labels[1],"1500字/次",false,"4000字/次",false,"4000字/次",false)));

        comparedItems.add(new VipWeightsComparedItemViewModel(this,new VipWeightsComparedItemBean(labels[2],"20次一天",true,"不限",true,"指定45个",false)));

        comparedItems.add(new VipWeightsComparedItemViewModel(this,new VipWeightsComparedItemBean(labels[3],"20次一天",true,"单次付费",false,"80次/天",false)));

        comparedItems.add(new VipWeightsComparedItemViewModel(this,new VipWeightsComparedItemBean(labels[4],"20次一天",true,"不限",true,"会员主播去水印",false)));

        comparedItems.add(new VipWeightsComparedItemViewModel(this,new VipWeightsComparedItemBean(labels[5],"20次一天",true,"不限",true,"不限",true)));

        comparedItems.add(new VipWeightsComparedItemViewModel(this,new VipWeightsComparedItemBean(labels[6],"20次一天",true,"60分钟",false,"20分钟",false)));

    }

    public Notifier closeCommand = new Notifier(new Action() {
        @Override
        public void call() {
            finish();
        }
    });

    public ObservableList<VipAnchorItemViewModel> anchors = new ObservableArrayList<>();
    /**
     * Each list has its own ItemBinding, which sets the viewModel variable of its item layout.
     */
    public ItemBinding<VipAnchorItemViewModel> anchorItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_vip_anchor);

    public ObservableList<VipWeightsItemViewModel> weights = new ObservableArrayList<>();
    public ItemBinding<VipWeightsItemViewModel> weightsItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_vip_weights);

    public ObservableList<VipWeightsComparedItemViewModel> comparedItems = new ObservableArrayList<>();
    public ItemBinding<VipWeightsComparedItemViewModel> comparedItemBinding =
            ItemBinding.of(BR.viewModel, R.layout.item_vip_weights_compared);
}
