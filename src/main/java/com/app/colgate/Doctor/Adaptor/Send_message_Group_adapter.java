/*
 * Lists message groups as rows, each with a radio button and an expandable area, and lets one
 * group be chosen at a time. Each row is built once and kept in per-position arrays that are sized
 * from the starting list, with check state held in mCheckStates. Tapping a collapsed row header
 * checks its radio button, collapses the other rows and expands the tapped one. It then runs
 * show_List, which fetches the group's members and adds one name row per member into the expanded
 * area. The radio listener sets get_id and positions_, and show_List uses them to choose which
 * group to request and which layout to fill.
 */
package com.app.colgate.Doctor.Adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.colgate.Doctor.Send_Message;
import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Send_message_Group_adapter extends ArrayAdapter<My_dr_favarite_data> implements CompoundButton.OnCheckedChangeListener{
	private final Context context;
    private String[] temp;
    RadioButton[] chk;
    /**
     * Index of the most recently checked row; show_List's onPostExecute fills the expandable
     * layout at this index.
     */
    int positions_;
    ProgressDialog progressDialog;
    TextView[] expandable_text,word_text;
    View[] view,word_view;
    ImageView[] button_arrow;
    JSONObject object;
    /**
     * get_id holds the id of the selected group and is sent as group_id by show_List.
     */
    String Message_data, get_id; 
    TextView txt_acc1;
    String Reply;
	public int pos;
	LinearLayout[] expandablelayout,Relative_text;
	ArrayList<My_dr_favarite_data> Gruop_list, Temp_list;
	ArrayList<NameValuePair> nameValuePairs;
    ArrayList<My_dr_favarite_data> result_data;
	ImageView delete_grp, edit_grp;
	Send_Message Send_Message;
	/**
	 * Maps row position to checked state, so a row keeps its state when it is first built.
	 */
	SparseBooleanArray mCheckStates;
	LayoutInflater inflater;

    public Send_message_Group_adapter(Context context,Send_Message Send_Message, ArrayList<My_dr_favarite_data> result) {
        super(context, R.layout.group_list_check, result);
        this.Send_Message = Send_Message;
        this.context = context;
		this.temp = temp;
		this.result_data = result;
		
		// Every per-row array is sized once from the starting list, and getView indexes them by
		// position, so the adapter expects the list not to grow after construction.
		mCheckStates = new SparseBooleanArray(result.size());
        view = new View[result.size()];
        
        chk = new RadioButton[result.size()];
        expandable_text = new TextView[result.size()];
		Gruop_list = new ArrayList<My_dr_favarite_data>();
        
        // Gruop_list is empty here, so these arrays start with length zero; show_List replaces
        // them when it adds member rows.
        word_text = new TextView[Gruop_list.size()];
        word_view = new View[Gruop_list.size()];
        button_arrow = new ImageView[result.size()];
        expandablelayout = new LinearLayout[result.size()];
        
        Relative_text = new LinearLayout[result.size()];
        
        
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

    	inflater = (LayoutInflater)
    	context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// Rows are cached and convertView is never used, so each row is inflated and given its
    	// listeners only once; later calls return the same View object.
    	if(view[position] == null){
    		System.out.println("Adapter"+position);
    		
    		 	view[position] = inflater.inflate(R.layout.group_list_check, parent, false);
    		 	
    		 	expandable_text[position] =(TextView) view[position].findViewById(R.id.content);
    	    	button_arrow[position] =(ImageView) view[position].findViewById(R.id.arrow);
    	    	expandablelayout[position] =(LinearLayout) view[position].findViewById(R.id.EXPANDABLE_LAYOUT);
    	    	Relative_text[position] =(LinearLayout) view[position].findViewById(R.id.Relative_text);
    	    	
    	    	chk[position] =(RadioButton) view[position].findViewById(R.id.content1);
    	    	// Each view's id is set to its row index so a shared handler can map v.getId()
    	    	// back into the arrays.
    	    	chk[position].setId(position);
    	    	button_arrow[position].setId(position);
    	    	Relative_text[position].setId(position);
    	    	
    	    	Relative_text[position].setBackgroundResource(R.drawable.group_bg1);
    	    	
    	    	Relative_text[position].setOnClickListener(new View.OnClickListener() {
                  
									@Override
									public void onClick(final View v) {
										
										System.out.println("expandablelayout[v.getId()].getVisibility()  "+expandablelayout[v.getId()].getVisibility());
										
                                      // A tap on an expanded row only collapses it and restores
                                      // the collapsed drawables, without fetching anything.
                                      if(expandablelayout[v.getId()].getVisibility()==View.VISIBLE)
                                      {
                                    	  expandablelayout[v.getId()].setVisibility(View.GONE);
                                    	  Relative_text[v.getId()].setBackgroundResource(R.drawable.group_bg1);
                                    	  button_arrow[v.getId()].setImageResource(R.drawable.expand_btn);
                                    	 
                                      }
                                      else{
                                    	  System.out.println("vid"+v.getId());
                                    	  // Checking the radio button here fires its listener,
                                    	  // which unchecks the other rows and sets get_id and
                                    	  // positions_ before the fetch starts.
                                    	  chk[position].setChecked(true);
                                    	  pos = v.getId();
                                    	  // expandable_text ids are set to their row index further
                                    	  // down, so this reads the group id of the row that owns
                                    	  // this handler.
                                    	  get_id = result_data.get(expandable_text[position].getId()).id;
                                    	  for(int i=0;i<result_data.size();i++){
                                    		  // Rows that are built and not tapped are collapsed;
                                    		  // rows not yet built, and the tapped row, take the
                                    		  // else branch, which only expands the tapped row.
                                    		  if(null != expandable_text[i] && expandable_text[i].getId()!=v.getId()){ 
                                    			  expandablelayout[i].setVisibility(View.GONE);
                                    			  button_arrow[i].setImageResource(R.drawable.expand_btn);
                                    			  Relative_text[i].setBackgroundResource(R.drawable.group_bg1);
                                    		  }else{
                                    			  System.out.println("out");  
                        	                      expandablelayout[v.getId()].setVisibility(View.VISIBLE);
                        	                      button_arrow[v.getId()].setImageResource(R.drawable.close_btn);
                        	                      Relative_text[v.getId()].setBackgroundResource(R.drawable.group_bg);
                                    		  }
                                    	  }
                                    	 
                    	                  
                    	                  // The tapped row is expanded again after the loop,
                    	                  // whatever the loop did.
                    	                  expandablelayout[v.getId()].setVisibility(View.VISIBLE);
                    	                  Relative_text[v.getId()].setBackgroundResource(R.drawable.group_bg);
                    	                  button_arrow[v.getId()].setImageResource(R.drawable.close_btn);
                    	                  
                    	                  
                    	                  // The member list is fetched only when a network
                    	                  // connection is present; otherwise an alert is shown and
                    	                  // the area stays expanded but unfilled.
                    	                  if(Util.isConnectingToInternet(context)){
                    	          				
                    	  					new show_List().execute();
                    	          				} else {
                    	          					Util.showAlert(context, "Colgate Oral Care Center", "No Internet Connection", false, null, true, "Ok", 0);
                    	          				}
                                      }
                        
					}

									
                  });

    	    	
    	    	
    	    	expandable_text[position].setId(position);
    	    	expandable_text[position].setText(result_data.get(position).NAME);
    	    	
    	    	
				// Restores the stored state; for a new row this is false unless setChecked was
				// called for that position earlier.
				chk[position].setChecked(mCheckStates.get(position, false));
    	    	chk[position].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                  
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						
                      // Records the new state for this row even when the change comes from another
                      // row unchecking it.
                      pos = buttonView.getId();
                      mCheckStates.put(buttonView.getId(), isChecked);
                      
					   System.out.println(result_data.get(position).NAME);
					  
                      if(isChecked){
                          
                    	   // Unchecking each other built button fires its own listener with false.
                    	   // For example, with row 0 checked and a tap on row 2, this leaves
                    	   // mCheckStates as {0: false, 2: true}, get_id as row 2's id and
                    	   // positions_ as 2.
                    	   for (int i = 0; i < chk.length; i++) {
                    		   
                    		 if(null != chk[i] && chk[i].getId()!=buttonView.getId()){
                    			 
                    			chk[i].setChecked(false);
                    			 
                             System.out.println("enamle"+chk[position]);
                    		 }
                    		 
                    	}
                    	   
                    get_id =  result_data.get(buttonView.getId()).id;
                       	   
                  	 System.out.println("get_id"+get_id);  
                  	 
                  	 positions_ = position;
           }
                   }
                });
    	}
		return view[position];
    }
	/**
	 * Reads and writes only mCheckStates; because rows are cached, a change reaches a RadioButton
	 * only if its row has not been built yet.
	 */
	public boolean isChecked(int position) {
		return mCheckStates.get(position, false);
	}

	public void setChecked(int position, boolean isChecked) {
		mCheckStates.put(position, isChecked);

	}

	public void toggle(int position) {
		setChecked(position, !isChecked(position));
	}

	/**
	 * The adapter's own listener method does nothing; each RadioButton gets its own listener in
	 * getView.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
	}
	
	/**
	 * Posts group_id and doctor_id to the group details service, turns each "data" entry into a
	 * member with its mobile as id and its name, and draws those names in the expanded row.
	 */
	class show_List extends AsyncTask<Void, Void, Void>{
		
		private JSONObject object;

		@Override
		protected Void doInBackground(Void... params) {
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("group_id",get_id));
			nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(context)));
			
			Reply = JSONfunctions.getJSONfromURL("https://www.clinicapp.example/app/appservice_v5/group_details.php?",nameValuePairs);
			System.out.println("Reply..." + Reply);

			if (Reply != null) {

				try {
					object = new JSONObject(Reply);
					Message_data = object.getString("msg");
					if(Message_data.equalsIgnoreCase("success")){
						
						JSONArray data_ = object.getJSONArray("data");
						
						
						if(data_ != null){
							
							Temp_list = new ArrayList<My_dr_favarite_data>();
							
							// A fresh list is built on every success reply so names from an
							// earlier group are not kept.
							Gruop_list = null;
							Gruop_list = new ArrayList<My_dr_favarite_data>();
							for(int i = 0; i<data_.length();i++){
								JSONObject obj = data_.getJSONObject(i);
								
								My_dr_favarite_data data = new My_dr_favarite_data();
								data.id = obj.getString("mobile");
								data.NAME = obj.getString("name");
								
								Temp_list.add(data);
								Gruop_list.add(data);
							}
							
							
						}
					}

				} catch (Exception e) {
					System.out.println("Error  " + e.getMessage());
				}
			}
			
			// execute() is called with no arguments, so params is empty and this loop never runs.
			for (int i = 0; i < params.length; i++) {
				
				System.out.println("Gruop_list...." + Gruop_list.get(i).NAME);
			}
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try{
				if(progressDialog!=null){
					progressDialog.dismiss();
				}
				}catch(Exception e){}
			
			if (Reply != null) {
				// Gruop_list is set to null after drawing, so a later reply that is not a success
				// draws nothing. The first reply after construction still finds the empty starting
				// list, so it clears the area and adds no rows.
				if(Gruop_list != null){
					
					// Old member rows are removed first so that expanding the same group again
					// does not stack the names twice.
					expandablelayout[positions_].removeAllViews();
					
					for(int i=0;i<Gruop_list.size();i++){
						  
						  word_text = new TextView[Gruop_list.size()];
						  word_view = new View[Gruop_list.size()];
						
						word_view[i] = inflater.inflate(R.layout.result_list1, null);
						word_text[i] =(TextView) word_view[i].findViewById(R.id.content);
						
						expandablelayout[positions_].addView(word_view[i]);
						word_text[i].setText(Gruop_list.get(i).NAME);
						
					}	
					Gruop_list = null;
				}
				
			}else{
				// This alert is shown only when no reply arrived.
				Util.showAlert(context, "Colgate Oral Care Center",
						Message_data, false, null, true, "Ok", 0);
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try{
			progressDialog = ProgressDialog.show(context, "", "Please Wait...",
					true);
			}catch(Exception e){}
		}

		}
}
