/*
 * Backs an editable list of hashtag rows kept in the caller's Obj_Hashtags list, which setData
 * must supply before binding and getData returns with typed text written in. Each bound row copies
 * its text into its item and shows add on the last row and delete on the others.
 * EmojiExcludeFilter reshapes typed input into hashtag form.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Hashtags;
import garvidor.companyapp.training.R;

public class Adapter_Add_Hashtag extends RecyclerView.Adapter<Adapter_Add_Hashtag.ItemViewHolder> {
    private static final String punctuationsChars = "!\"#$%&'()*+,-./:;<=>?@[\\]^`{|}~\n٬٫﷼»«؛؟•√π÷×¶∆¢€£،";
    private static final String space = " ";
    private List<Obj_Hashtags> listinfo;
    private Context contInst;
    private Obj_Hashtags obj_hashtag;

    public Adapter_Add_Hashtag(Context contInst) {
        this.contInst = contInst;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edt_phone)
        TextView edt_phone;
        @BindView(R.id.iv_del)
        ImageView iv_del;
        @BindView(R.id.iv_add)
        ImageView iv_add;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * pos is the position captured when the row was bound; the full refresh rebinds every row so
     * captured positions match the list again.
     */
    private void removeHashtagAt(int pos, View view) {

        listinfo.remove(pos);
        notifyDataSetChanged();

    }

    private void addHashtagRow(ItemViewHolder holder, View view) {

        // A row is added only while the list holds five or fewer items, so from five items one
        // more makes six and further clicks show a toast instead.
        if (listinfo.size() <= 5) {
            // The current row must hold text before a new empty item is appended; otherwise a
            // toast is shown.
            if (!holder.edt_phone.getText().toString().equals("")) {
                obj_hashtag = new Obj_Hashtags();
                obj_hashtag.setNumber("");

                notifyDataSetChanged();
                listinfo.add(obj_hashtag);
                holder.itemView.requestFocus();
                holder.itemView.setFocusable(true);

                // Asks for the soft keyboard, and the focus request is posted so it runs after the
                // current click is handled.
                InputMethodManager inputMethodManager = (InputMethodManager) holder.edt_phone.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(holder.edt_phone, InputMethodManager.SHOW_IMPLICIT);
                holder.edt_phone.post(() -> holder.edt_phone.requestFocus());
            } else {

                Toast.makeText(contInst, "فیلد های موجود را پر کنید", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(contInst, "درخواست بیش از حد مجاز", Toast.LENGTH_SHORT).show();
        }
    }

    public List<Obj_Hashtags> getData() {
        return listinfo;
    }



    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Hashtags> listinfo) {

        this.listinfo = listinfo;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        holder.edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter is installed on the first text change, so it shapes input from the
                // following edit onward.
                holder.edt_phone.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        if (position == listinfo.size() - 1) {
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
        } else {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);

        }

        holder.iv_del.setOnClickListener(v -> removeHashtagAt(position, v));


        // The tag holds the row's position and is read at change time, so the text is stored into
        // the item this holder currently shows.
        holder.edt_phone.setTag(position);

        holder.edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int pos = (int) holder.edt_phone.getTag();
                listinfo.get(pos).setNumber(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        holder.edt_phone.setText(listinfo.get(position).getNumber());

        holder.iv_add.setOnClickListener(v -> addHashtagRow(holder, v));
    }


    /**
     * Reshapes each insertion: returning null keeps it, a shorter string keeps only the characters
     * before the first rejected one, and an empty string drops it all.
     */
    public class EmojiExcludeFilter implements InputFilter {

        private EmojiExcludeFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            for (int k = start; k < end; k++) {
                int type = Character.getType(source.charAt(k));
                boolean isPunctuation = punctuationsChars.indexOf(source.charAt(k)) >= 0;

                // Every space in the source becomes an underscore, so inserting "a b" yields
                // "a_b"; if the text before the insertion point ends in an underscore, the space
                // and everything after it are dropped.
                if (space.indexOf(source.charAt(k)) >= 0) {
                    if (dend != 0 && dest.charAt(dend - 1) == '_') {
                        return source.toString().substring(start, k);
                    }
                    return source.toString().replace(" ", "_");

                } else if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    // Surrogate halves, which include most emoji, and other symbols reject the
                    // whole insertion.
                    return "";
                }else if (isPunctuation){
                    // Punctuation cuts the insertion at that character, so pasting "ab!cd" keeps
                    // "ab".
                    return source.toString().substring(start, k);
                }else if (dend != 0 && dest.charAt(dend - 1) == '_' && source.charAt(k) == '_') {
                    // An underscore typed right after an existing underscore is cut off the same
                    // way.
                    return source.toString().substring(start, k);
                }
            }
            return null;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(contInst).inflate(R.layout.item_hashtag_add, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemLayoutView);
        return itemViewHolder;
    }

}
