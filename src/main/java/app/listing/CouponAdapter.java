/*
 * Shows coupons as rows giving the offer text and a line with the coupon code and expiry date.
 * Each position reports its own view type, so a holder is reused only for the same position, even
 * though all rows use one layout. Row taps go to the listener set through setOnItemClickListener,
 * and the holder is kept as the row's tag.
 */
package app.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenravik.bean.CouponModel;

import java.util.ArrayList;
import java.util.List;

import shop.free.online.shopping.ecommerce.app.R;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {

    /**
     * Read in the CouponHolder constructor, so it must be set before any rows are created.
     */
    public View.OnClickListener onItemClickListener;
    private Context context;
    private List<CouponModel> coupons;

    public CouponAdapter(Context ctx, ArrayList<CouponModel> couponList) {
        coupons = couponList;
        context = ctx;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return coupons != null ? coupons.size() : 0;
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {

        final CouponModel coupon = coupons.get(position);
        holder.offerView.setText(coupon.getOffer());
        // For code X and date Y, the line reads "Code: X Expired On: Y".
        holder.expiryView.setText("Code: "+coupon.getCoupon_code() + " Expired On: " + coupon.getExpire_date());
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_offer, parent, false);
        return new CouponHolder(itemView);
    }


    public void setOnItemClickListener(View.OnClickListener clickListener) {
        onItemClickListener = clickListener;
    }


    class CouponHolder extends RecyclerView.ViewHolder {

        TextView offerView;
        TextView expiryView;

        public CouponHolder(View itemView) {
            super(itemView);
            offerView = itemView.findViewById(R.id.title);
            expiryView = itemView.findViewById(R.id.expired);
            itemView.setTag(this);
            itemView.setOnClickListener(onItemClickListener);
        }
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type; onCreateViewHolder ignores the value.
        return position;
    }
}
