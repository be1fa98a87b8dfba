/*
 * Shows the twelve zodiac signs in a three-column grid and opens ViewReport for the tapped sign.
 * The "id" extra sets the action-bar title here and is passed to ViewReport unchanged, where it
 * picks the URL and date. The tapped sign's localized name, lowercased, becomes ViewReport's
 * "name" extra. The nested adapter binds row i to the same index of two parallel arrays.
 */
package com.dranomex.dranomex.monthly;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.utils.ItemClickSupport;
import com.dranomex.dranomex.utils.Utils;

public class SignSelector extends AppCompatActivity {

    /**
     * The default 1 is overwritten in onCreate, and Bundle.getInt returns 0 when the "id" extra is
     * absent.
     */
    private int id = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_selector);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //getting the intent data
        id = getIntent().getExtras().getInt("id");

        final String[] signs = {getResources().getString(R.string.aries), getResources().getString(R.string.taurus), getResources().getString(R.string.gemini), getResources().getString(R.string.cancer), getResources().getString(R.string.leo), getResources().getString(R.string.virgo), getResources().getString(R.string.libra), getResources().getString(R.string.scorpio), getResources().getString(R.string.sagittarius), getResources().getString(R.string.capricon), getResources().getString(R.string.aquarius), getResources().getString(R.string.pisces)};
        // signs and imgRes are parallel: index i of each must name the same sign, and getItemCount
        // expects 12 entries in both.
        int[] imgRes = {R.drawable.aries, R.drawable.taurus, R.drawable.gemini, R.drawable.cancer, R.drawable.leo, R.drawable.virgo, R.drawable.libra, R.drawable.scorpio, R.drawable.sagittarius, R.drawable.capricorn, R.drawable.aquarius, R.drawable.pisces };

        // 1 is monthly, 2 daily, 3 weekly and 4 tomorrow. Any other id, such as 0 from a missing
        // extra, keeps the default title.
        switch (id){
            case 1:
                getSupportActionBar().setTitle("Monthly Horoscope");
                break;
            case 2:
                getSupportActionBar().setTitle("Daily Horoscope");
                break;
            case 3:
                getSupportActionBar().setTitle("Weekly Horoscope");
                break;
            case 4:
                getSupportActionBar().setTitle("Tomorrow Horoscope");
                break;
        }

        SignListAdapter signListAdapter = new SignListAdapter(this,signs,imgRes);
        RecyclerView theRecyclerView = findViewById(R.id.recyclerViewForSign);
        // Three columns, so the 12 signs fill four rows.
        RecyclerView.LayoutManager layoutManager= new GridLayoutManager(this,3);
        theRecyclerView.setLayoutManager(layoutManager);
        theRecyclerView.setAdapter(signListAdapter);

        ItemClickSupport.addTo(theRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Intent intent = new Intent(SignSelector.this, ViewReport.class);
                // ViewReport's setImage matches English names such as "aries" and uses the aries
                // image for any other string, so a localized name that differs gets that image.
                intent.putExtra("name", signs[position].toLowerCase());
                // Forwarded so ViewReport fetches the same period this screen's title shows.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        signListAdapter.notifyDataSetChanged();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        }else if(item.getItemId() == R.id.about){
            startActivity(new Intent(this,About.class));
        }else if(item.getItemId() == R.id.contact){
            startActivity(new Intent(this,Contact.class));
        }else if(item.getItemId() == R.id.rate){
            Utils.showRateAppDialogIfNeeded(this);
        }else if(item.getItemId() == R.id.feedback){
            startActivity(new Intent(this,Feedback.class));
        }else if(item.getItemId() == R.id.setting){
            startActivity(new Intent(this, Settings.class));
        } else if(item.getItemId() == R.id.checkUpdate){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        } else if (item.getItemId() == R.id.share){
            Utils.shareApp(this);
        }
        // Returns true for every item, handled or not.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Binds position i to names[i] and imgRes[i]; the constructor keeps the arrays by reference.
     */
    class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.SignViewHolder>{
        private final Context context;
        private final String[] names;
        private final int[] imgRes;

        SignListAdapter(Context context, String[] signs, int[] x){
            this.context = context;
            names = signs;
            imgRes = x;
        }


        @Override
        public SignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item,parent,false);

            return new SignViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SignViewHolder holder, int i) {
            holder.signName.setText(names[i]);
            holder.signImage.setImageResource(imgRes[i]);
        }

        @Override
        public int getItemCount() {
            // Fixed at 12 instead of names.length, so both arrays must hold at least 12 entries or
            // binding throws ArrayIndexOutOfBoundsException.
            return 12;
        }

        /**
         * Looks up the image and label once for each inflated row, so binding does not repeat
         * findViewById.
         */
        class SignViewHolder extends RecyclerView.ViewHolder{

            private final ImageView signImage;
            private final TextView signName;

            public SignViewHolder(View itemView) {
                super(itemView);
                signImage = itemView.findViewById(R.id.signImg);
                signName = itemView.findViewById(R.id.signName);
            }
        }
    }
}
