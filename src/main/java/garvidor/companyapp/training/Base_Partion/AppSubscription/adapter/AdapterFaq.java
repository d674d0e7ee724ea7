/*
 * Renders FAQ entries as rows whose answer opens and closes when the header is tapped. The open
 * state is stored in each Obj_Faq rather than in the view, so onBindViewHolder restores it when a
 * holder is reused. onFaqClick flips that flag and asks RecyclerView to rebind only the tapped
 * row.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.AppSubscription.model.Obj_Faq;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class AdapterFaq extends RecyclerView.Adapter<AdapterFaq.ViewHolder> {
    private final Context contInst;
    private List<Obj_Faq> listinfo;

    public AdapterFaq(Context contInst) {
        this.contInst = contInst;
    }

    private void onFaqClick(Obj_Faq faq, ViewHolder holder, View v) {
        // The flag is flipped before the row is rebound, so onBindViewHolder reads the new state.
        // getAdapterPosition gives the holder's current position, which can differ from its
        // position at bind time if rows have moved.
        faq.setExpanded(!faq.isExpanded());
        notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * Entry used by clicks.FaqClickListener (action 0).
     */
    public static void onFaqClick(AdapterFaq adapter, Obj_Faq faq, ViewHolder holder, View v) {
        adapter.onFaqClick(faq, holder, v);
    }

    @Override
    public int getItemCount() {
        return listinfo == null ? 0 : listinfo.size();
    }

    public void setData(List<Obj_Faq> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Faq faq = listinfo.get(position);
        holder.questionView.setText(faq.getQuestion());
        holder.answerView.setText(faq.getAnswer());
        
        // Set expansion state
        boolean isExpanded = faq.isExpanded();
        // The answer and divider share one visibility, so a closed row shows only its header line.
        // The toggle text below changes in step with them, and all three are set on every bind for
        // reused holders.
        holder.answerView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.dividerView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        
        // Update toggle icon
        holder.toggleView.setText(isExpanded ? "\u2212" : "+");
        
        // Set click listener
        holder.headerLayout.setOnClickListener(v -> onFaqClick(faq, holder, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor. attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_faq, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View headerLayout;
        public CustomTextView questionView, answerView, toggleView;
        public View dividerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _bindViews(itemView);
        }

        private void _bindViews(View view) {
            headerLayout = view.findViewById(R.id.ll_faq_header);
            toggleView = view.findViewById(R.id.tv_faq_toggle);
            questionView = view.findViewById(R.id.tv_faq_question);
            answerView = view.findViewById(R.id.tv_faq_answer);
            dividerView = view.findViewById(R.id.v_faq_divider);
        }
    }
}
