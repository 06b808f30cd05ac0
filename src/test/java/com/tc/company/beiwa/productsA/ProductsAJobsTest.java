package com.tc.company.beiwa.productsA;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tc.company.beiwa.App;
import com.tc.company.beiwa.AppTest;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.view.activity.MainActivity;
import com.tc.company.beiwa.view.fragment.home.HomeKtFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProductsAJobsTest extends AppTest {

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    static View row(View root, int rvId, int pos) {
        RecyclerView rv = root.findViewById(rvId);
        layout(root);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String next(FragmentActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? "null" : i.getComponent().getShortClassName() + " " + i.getExtras();
    }

    static <T> T bean(String json, Class<T> c) {
        return new com.google.gson.Gson().fromJson(json, c);
    }

    static <T extends View> T find(View root, Class<T> c) {
        if (c.isInstance(root)) return c.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T t = find(((ViewGroup) root).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void explore3() {
        App.sp.edit().clear().commit();
        loginAs(201);
        App.sp.edit().putString("customerid", "201").putString("customername", "康宁大药房").putString("isgq", "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.tc.company.beiwa.view.fragment.ClassifyFragment cf = fragment(main, com.tc.company.beiwa.view.fragment.ClassifyFragment.class);
        settle();
        View v = cf.getView();
        layout(v);
        System.out.println("CLASSIFY " + texts(v).replace("\n", "|"));
        row(v, R.id.right_recycler_view, 0).performClick();
        System.out.println("cell -> " + next(main));
        row(v, R.id.py_type, 3).performClick(); settle(); layout(v);
        System.out.println("cat3 " + texts(v.findViewById(R.id.right_recycler_view2)).replace("\n", "|"));
        row(v, R.id.right_recycler_view2, 0).performClick();
        System.out.println("row -> " + next(main));
        row(v, R.id.py_type, 0).performClick(); waitFor(() -> ((RecyclerView) v.findViewById(R.id.right_recycler_view2)).getAdapter() instanceof com.tc.company.beiwa.view.adapter.ShouCangAdapter); settle(); layout(v);
        System.out.println("fav " + texts(v.findViewById(R.id.right_recycler_view2)).replace("\n", "|"));
        find(main.getWindow().getDecorView(), com.next.easynavigation.view.EasyNavigationBar.class).selectTab(4);
        settle(); settle();
        com.tc.company.beiwa.view.fragment.AllProductFragment ap = fragment(main, com.tc.company.beiwa.view.fragment.AllProductFragment.class);
        View av = ap.getView();
        layout(av);
        RecyclerView rv = av.findViewById(R.id.product_list_rc);
        System.out.println("ALL n=" + ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() + " toast " + lastToast());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) av.findViewById(R.id.refresh)).autoLoadmore(); settle();
        System.out.println("ALL2 n=" + ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) av.findViewById(R.id.refresh)).autoLoadmore(); settle();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) av.findViewById(R.id.refresh)).autoLoadmore(); settle();
        System.out.println("ALL3 n=" + ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() + " toast " + lastToast());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) av.findViewById(R.id.refresh)).autoLoadmore(); settle();
        System.out.println("ALL4 toast " + lastToast());
        av.findViewById(R.id.product_tv1).performClick(); settle(); layout(av);
        System.out.println("TAB1 n=" + ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() + " " + texts(av).replace("\n", "|"));
    }

    public void explore2() {
        App.sp.edit().clear().commit();
        loginAs(101);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeKtFragment home = fragment(main, HomeKtFragment.class);
        waitFor(() -> home.getXlAdapter() != null);
        settle();
        View v = home.getView();
        Intent a = shadowOf(main).getNextStartedActivity();
        Intent b = shadowOf(main).getNextStartedActivity();
        Intent c = shadowOf(main).getNextStartedActivity();
        System.out.println("auto: " + a + " | " + b + " | " + c);
        Intent zhiwu = a.getComponent().getClassName().endsWith("XhiWuListActivity") ? a : b;
        Intent kehu = a.getComponent().getClassName().endsWith("KeHuActivity") ? a : b;
        shadowOf(main).receiveResult(kehu, 100, new Intent().putExtra("kehubean",
                bean("{\"user_id\":202,\"nickname\":\"仁和诊所\",\"address\":\"x\",\"is_gq\":\"0\",\"content\":\"营业执照已过期-请尽快补充资质\"}", com.tc.company.beiwa.net.bean.KeHuEntity.ResultBean.class)));
        settle();
        System.out.println("after kehu: user_id=" + App.sp.getString("user_id", "") + " customername=" + App.sp.getString("customername", "") + " addr=" + ((android.widget.TextView) v.findViewById(R.id.tv_nick_address)).getText());
        shadowOf(main).receiveResult(zhiwu, 102, new Intent().putExtra("zhiwubean",
                bean("{\"id\":2,\"name\":\"浙江省业务代表\",\"city\":\"宁波市\"}", com.tc.company.beiwa.net.bean.ShenfeEntity.ResultBean.class)));
        settle();
        System.out.println("after zhiwu: zhuwuname=" + App.sp.getString("zhuwuname", "") + " zhuwuid=" + App.sp.getString("zhuwuid", "") + " nick=" + ((android.widget.TextView) v.findViewById(R.id.tv_nick)).getText());
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d + (d == null ? "" : " showing=" + d.isShowing() + " " + texts(d.getWindow().getDecorView())));
        App.sp.edit().putString("customerid", "").commit();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        while (shadowOf(main).getNextStartedActivity() != null) { }
        v.findViewById(R.id.search).performClick();
        settle();
        System.out.println("search w/o customer -> " + next(main) + " toast " + lastToast());
    }

    public void explore() {
        App.sp.edit().clear().commit();
        loginAs(101);
        App.sp.edit().putString("user_id", "201").putString("customerid", "201").putString("customername", "康宁大药房")
                .putString("zhuwuid", "1").putString("zhuwuname", "华东区销售经理").putString("isgq", "1").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeKtFragment home = fragment(main, HomeKtFragment.class);
        waitFor(() -> home.getXlAdapter() != null);
        settle();
        View v = home.getView();
        System.out.println("TOAST " + lastToast());
        System.out.println("XL " + home.getXlAdapter().getData().size() + " P1 " + home.getPurpleAdapter().getData().size() + " P2 " + home.getPurpleAdapter2().getData().size());
        layout(v);
        System.out.println(texts(v));
        System.out.println("dialog " + ShadowDialog.getLatestDialog());
        row(v, R.id.xl_rc, 0).performClick();
        System.out.println("xl click -> " + next(main));
        row(v, R.id.rc_purple_1, 0).performClick();
        System.out.println("brand click -> " + next(main));
        row(v, R.id.rc_purple_2, 0).performClick();
        System.out.println("miaosha click -> " + next(main));
        row(v, R.id.gonggao_rc, 0).performClick();
        System.out.println("gonggao click -> " + next(main));
        v.findViewById(R.id.tv_detail_rt).performClick();
        System.out.println("more -> " + next(main));
        v.findViewById(R.id.search).performClick();
        System.out.println("search -> " + next(main));
        v.findViewById(R.id.home_taocao_mote).performClick();
        System.out.println("taocan -> " + next(main));
        v.findViewById(R.id.tv_more_product).performClick();
        System.out.println("more product -> " + next(main));
        v.findViewById(R.id.tv_buard_baokuan).performClick();
        System.out.println("baokuan -> " + next(main));
        v.findViewById(R.id.shenfen_rl).performClick();
        System.out.println("shenfen -> " + next(main));
        v.findViewById(R.id.customer_rl).performClick();
        System.out.println("customer -> " + next(main));
        ViewGroup pager = (ViewGroup) ((ViewGroup) v.findViewById(R.id.banner)).getChildAt(0);
        layout(v);
        System.out.println("banner children " + pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) { pager.getChildAt(i).performClick(); System.out.println("banner " + i + " -> " + next(main) + " toast " + lastToast()); }
        row(v, R.id.xl_rc, 1).findViewById(R.id.gowuche).performClick();
        System.out.println("gowuche; toast " + lastToast());
    }
}
