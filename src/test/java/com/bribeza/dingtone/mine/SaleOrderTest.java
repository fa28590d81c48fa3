package com.bribeza.dingtone.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.dingtone.AppRun;
import com.bribeza.dingtone.R;
import com.bribeza.dingtone.mine.orderSale.SaleOrderActivity;
import com.bribeza.dingtone.util.ApiUtil;
import com.bribeza.dingtone.util.Bean.FacilityMaintenancePostBean;
import com.bribeza.dingtone.util.Bean.RecycleFacilityPostBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.Mine2Run;

/** Job 32: after-sale orders by state, and their detail. */
@RunWith(RobolectricTestRunner.class)
public class SaleOrderTest {
    private static final String PHONE = "13950320001";

    private static RecyclerView tab(SaleOrderActivity screen, int index) {
        return Mine2Run.tab(screen, screen.findViewById(R.id.act_sale_order_tabLayout), index).getView()
                .findViewById(R.id.frag_sale_order_rv_data);
    }

    @Test
    public void repairAndRecycleRequestsShowByStateWithTheirDetail() {
        Mine2Run.newUser(PHONE, 0);
        Mine2Run.device(PHONE, "DT1395032A");
        Mine2Run.device(PHONE, "DT1395032B");
        String photo = "http://127.0.0.1:" + AppRun.SERVER.port() + "/files/seed/goods-101a.png";
        FacilityMaintenancePostBean repair = new FacilityMaintenancePostBean();
        repair.setFcode("DT1395032A");
        repair.setBuyerMessage("不出热水");
        repair.setImages(List.of(photo));
        ApiUtil.getService().facilityMaintenance(repair).blockingFirst();
        RecycleFacilityPostBean recycle = new RecycleFacilityPostBean();
        recycle.setDeviceId("DT1395032B");
        ApiUtil.getService().recycleFacility(recycle).blockingFirst();

        SaleOrderActivity screen = AppRun.open(SaleOrderActivity.class);
        RecyclerView applying = tab(screen, 0);
        assertEquals(2, applying.getAdapter().getItemCount());
        View recycleRow = Mine2Run.row(applying, 0);
        assertEquals("回收申请中", Mine2Run.text(recycleRow, R.id.item_order_sale_tv_state));
        assertEquals("DT1395032B", Mine2Run.text(recycleRow, R.id.item_order_sale_tv_num));
        View repairRow = Mine2Run.row(applying, 1);
        assertEquals("维修申请中", Mine2Run.text(repairRow, R.id.item_order_sale_tv_state));
        assertEquals("办公室饮水机", Mine2Run.text(repairRow, R.id.item_order_sale_tv_remark));

        repairRow.performClick();
        Activity detail = AppRun.follow(screen);
        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.toString(), texts.contains("不出热水") && texts.contains("DT1395032A"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.act_sale_order_detail_rv_img)).getAdapter().getItemCount());

        Mine2Run.handleAfterSales(PHONE, 2);
        RecyclerView done = tab(screen, 2);
        assertEquals(2, done.getAdapter().getItemCount());
        assertEquals("回收已完成", Mine2Run.text(Mine2Run.row(done, 0), R.id.item_order_sale_tv_state));
        Mine2Run.row(done, 0).performClick();
        detail = AppRun.follow(screen);
        texts = AppRun.texts(detail);
        assertTrue(texts.toString(), texts.contains("李四") && texts.contains(PHONE) && texts.contains("海岸花园5栋0001"));
        assertTrue(detail.findViewById(R.id.aty_rl_disposetime).isShown());
    }
}
