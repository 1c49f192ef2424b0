/*
 * Shows a list of groups in which each row has a radio button and a tap area that expands the row
 * to list the group's members, fetched from a server. Each row's view and child widgets are built
 * once, on the first getView for that position, and kept in per-position arrays, so later calls
 * return the same view. Tapping a collapsed row checks its radio button, records the row in
 * pos_select and the group id in get_id, and starts show_List. The radio listener unchecks every
 * other built radio button, so only one stays checked, and it sets positions_. show_List posts the
 * group id and the doctor's mobile number and parses the member names into Gruop_list. Back on the
 * UI thread it calls Bind, which expands the selected row and collapses the rest, and then
 * inflates one alternating-layout view per member into that row's expandable layout.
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

import com.app.colgate.Doctor.Add_Group;
import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Add_Group_adapter extends ArrayAdapter<My_dr_favarite_data> implements CompoundButton.OnCheckedChangeListener {
	ImageView delete_grp,edit_grp;
	 LayoutInflater inflater;
	 RadioButton  chk[];
	 TextView[] expandable_text;
	 ArrayList<My_dr_favarite_data> result;
	private final Context context;
	/**
	 * Row whose radio button was last checked or tapped; it is taken from the button or row id,
	 * which getView sets to the position.
	 */
	public int pos;
	/**
	 * Row that receives the member views in show_List. Only the radio listener sets it, so a fetch
	 * fills whichever row was last checked.
	 */
	public int positions_;
	/**
	 * Row that Bind expands; a tap on a collapsed row sets it, and collapsing resets its arrow and
	 * background.
	 */
	int pos_select;
	ProgressDialog progressDialog;
	ArrayList<My_dr_favarite_data> Gruop_list;
	TextView[] word_text;
	View[] word_view;
	 TextView txt_acc1;
	JSONObject object;
	ImageView[] button_arrow;
	LinearLayout[] expandablelayout;
	LinearLayout[] Relative_text;
	 String Message_data;
		/****************************ArrayList******************************/
	ArrayList<My_dr_favarite_data> Temp_list;
	ArrayList<NameValuePair> nameValuePairs;
	/*******************************String*****************************/
	  String Reply;
	  /**
	   * Group id sent as group_id by show_List; both the row click and the radio listener set it
	   * from the result entry at the row's position.
	   */
	  String get_id;
	/*****************************boolean********************************/
	public boolean get_view_value=false;
	/**
	 * Checked state per row position, read back when a row is first built.
	 */
	public SparseBooleanArray mCheckStates;
	View[] view;
	Add_Group add_Group;
	/**
	 * Every per-row array is sized to the list passed in, so positions must stay below that
	 * initial size or getView fails with an index error.
	 */
	public Add_Group_adapter(Context context,Add_Group Add_Group_, ArrayList<My_dr_favarite_data> result_) {
		super(context, R.layout.group_list_check, result_);
		add_Group=Add_Group_;
		this.context = context;
		result=result_;
		/*******************CheckBox*********************/
		mCheckStates = new SparseBooleanArray(result.size());;
		/*******************View********************************/
		view=new View[result_.size()];
		/*******************RadioButton********************************/
		chk=new RadioButton[result_.size()];
		/*******************Text_View********************************/
		expandable_text=new TextView[result.size()];
		/**************************ArrayList**************************************/
		Gruop_list =new ArrayList<My_dr_favarite_data>();
		// Both arrays start with length zero because Gruop_list is new and empty; show_List
		// replaces them with arrays sized to the member count.
		word_text=new TextView[Gruop_list.size()];
		word_view=new View[Gruop_list.size()];
		/*******************Image_Button********************************/
		button_arrow=new ImageView[result_.size()];
		/*******************linear_Layout********************************/
		expandablelayout=new LinearLayout[result_.size()];
		Relative_text=new LinearLayout[result_.size()];
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// The inflater is kept in a field because show_List inflates member rows with it, so
		// getView must run before a fetch completes.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		/*******************************Expandable View*****************************/
			if (view[position] == null)
			{
				System.out.println("Adapter"+position);
				view[position] = inflater.inflate(R.layout.group_list_check,parent, false);
				expandable_text[position]=(TextView)view[position].findViewById(R.id.content);
					button_arrow[position] =(ImageView)view[position].findViewById(R.id.arrow);
					expandablelayout[position]=(LinearLayout)view[position].findViewById(R.id.EXPANDABLE_LAYOUT);
					Relative_text[position]=(LinearLayout)view[position].findViewById(R.id.Relative_text);
					chk[position]= (RadioButton)view[position].findViewById(R.id.content1);;
						// Replacing the widget ids with the row position lets the listeners
						// recover the row through getId().
						chk[position].setId(position);
						button_arrow[position].setId(position);
						Relative_text[position].setId(position);
						Relative_text[position].setBackgroundResource(R.drawable.group_bg1);
					 Relative_text[position].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v)
							{
								Util.GA_Trackin(context,
										"Colget::ADD Group Adapter",
										"Expand Group click", "Click");
								// A collapsed row only starts a fetch; the row expands later, when
								// Bind runs after the reply. An expanded row collapses at once,
								// and the pos_select row's background and arrow are reset.
								if(expandablelayout[v.getId()].getVisibility()==View.GONE)
								{
									System.out.println("vid"+v.getId());
									pos_select =v.getId();
									// Checking the button fires its listener, which unchecks the
									// other rows and sets positions_ to this row, the row that
									// show_List fills.
									chk[position].setChecked(true);
										pos = v.getId();
										get_view_value=true;
									// The text view's id holds this row's position (set below), so
									// this reads the tapped row's group id.
									get_id=result.get(expandable_text[position].getId()).id;
									if (Util.isConnectingToInternet(context)) {
										new show_List().execute();
									} else {
										Util.showAlert(context,	"Colgate Oral Care Center",
												"No Internet Connection", false,
												null, true, "Ok", 0);
									}
								}
								else
								{
									expandablelayout[v.getId()].setVisibility(View.GONE);
									Relative_text[pos_select].setBackgroundResource(R.drawable.group_bg1);
									button_arrow[pos_select].setImageResource(R.drawable.expand_btn);
								}
										
							}
						});
						expandable_text[position].setId(position);
						expandable_text[position].setText(result.get(position).NAME);
				/*********************CHECKCOX************************************/
					chk[position].setChecked(mCheckStates.get(position, false));
					chk[position].setOnCheckedChangeListener(new
							CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(
								CompoundButton buttonView,boolean isChecked)
						{ 
							get_view_value=true;
							 mCheckStates.put(buttonView.getId(), isChecked);
							 System.out.println(result.get(position).NAME);
							if(isChecked)
							{
								// Only rows built so far are visited, because rows not yet shown
								// hold null. Each setChecked(false) re-enters this listener with
								// isChecked false, which only records the new state.
								for(int i=0;i<chk.length;i++)
								{
									if(chk[i]!=null)
									{
										if(chk[i].getId()==buttonView.getId())
										{
											
										}
										else
										{
											chk[i].setChecked(false);
										System.out.println("enamle"+chk[position].toString());	
										}
										
									}
								}
								pos = buttonView.getId();
								get_id=result.get(buttonView.getId()).id;
								System.out.println("get_id"+get_id);
								positions_=position;
							}
						} 
					});
				 /*********************End of CHECKBox*****************************/
			}
		
        return view[position];
	}
	public boolean isChecked(int position) {
	    return mCheckStates.get(position, false);
	}

	public void setChecked(int position, boolean isChecked) {
	    mCheckStates.put(position, isChecked);
	}

	/**
	 * Flips only the stored state; a radio button that is already built keeps its current check.
	 */
	public void toggle(int position) {
	    setChecked(position, !isChecked(position));
	}
    @Override
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
    }
   /**
    * Expands the row at pos_select and collapses every other built row, resetting arrows and
    * backgrounds. Rows not built yet (null text view) just reapply the selected row's expanded
    * state. The three lines after the loop apply it once more, so the selected row always ends
    * expanded. Example: with rows 0 to 2 built and pos_select 1, rows 0 and 2 become GONE with
    * expand_btn and row 1 becomes VISIBLE with close_btn.
    */
   public void Bind()
   {
	 for(int i=0;i<result.size();i++)
     {
   	   System.out.println("result_data..." + result.get(i).id);

   	   if(expandable_text[i]!=null)
         {
   		   
	   		   // The text view's id is the row position set in getView.
	   		   if(expandable_text[i].getId()==pos_select)
	   		   {
	   			   System.out.println("out");
	   			   expandablelayout[pos_select].setVisibility(View.VISIBLE);
    			   button_arrow[pos_select].setImageResource(R.drawable.close_btn);
    			   Relative_text[pos_select].setBackgroundResource(R.drawable.group_bg);
	   		   }
	   		   else
	   		   {
		   		   System.out.println("in");
		   		 expandablelayout[i].setVisibility(View.GONE);
       			button_arrow[i].setImageResource(R.drawable.expand_btn);
       			 Relative_text[i].setBackgroundResource(R.drawable.group_bg1);
		   
	   		   }
		   		 
		   
        }
   	   else
        {
   		   System.out.println("out");
   		expandablelayout[pos_select].setVisibility(View.VISIBLE);
			   button_arrow[pos_select].setImageResource(R.drawable.close_btn);
			   Relative_text[pos_select].setBackgroundResource(R.drawable.group_bg);
   	   }
}
	expandablelayout[pos_select].setVisibility(View.VISIBLE);
	Relative_text[pos_select].setBackgroundResource(R.drawable.group_bg);
	   button_arrow[pos_select].setImageResource(R.drawable.close_btn);
	
   }
	/**
	 * Fetches the members of the group in get_id. Results go into the shared fields Reply,
	 * Message_data and Gruop_list, which onPostExecute reads on the UI thread.
	 */
	class show_List extends AsyncTask<Void, Void, Void> 
	{
		/*********************JSONOBject******************************/
		private JSONObject object;
		/***********************************************************/
			protected void onPreExecute()
		{
				super.onPreExecute();
				try
				{
				// Any exception while showing the dialog is swallowed so that the fetch still
				// runs; progressDialog then keeps its earlier value.
				progressDialog = ProgressDialog.show(context, "", "Please Wait...",true);
				}catch(Exception e){}
		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("group_id",get_id));
			// doctor_id is sent as the mobile number that Util.getMobile_number returns.
			nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(context)));
			Reply = JSONfunctions.getJSONfromURL("https://www.dental-app.example/app/appservice_v5/group_details.php?",nameValuePairs);
			System.out.println("Reply..."+Reply);
			if(Reply!=null)
			{
				try
				{   
					object = new JSONObject(Reply);
					Message_data=object.getString("msg");
					// Only a msg of "success" (case ignored) replaces Gruop_list; with any other
					// msg the field keeps its previous value, which may be null after an earlier
					// draw.
					if(Message_data.equalsIgnoreCase("success"))
					{
						JSONArray temp_array=object.getJSONArray("data");
						if(temp_array!=null)
						{
							Temp_list=new ArrayList<My_dr_favarite_data>();
							Gruop_list=null;
							Gruop_list=new ArrayList<My_dr_favarite_data>();
                         for (int i = 0; i < temp_array.length(); i++)
                         {
                         	JSONObject object = temp_array.getJSONObject(i);
                         	My_dr_favarite_data data = new My_dr_favarite_data();
                         	// The member's mobile becomes id and name becomes NAME, and Temp_list
                         	// receives the same objects.
                         	data.id=object.getString("mobile");
                         	data.NAME=object.getString("name");
                         	Temp_list.add(data);
                         	Gruop_list.add(data);
                         }
						}
					}
					
				}catch(Exception e)
				{
					System.out.println("Error  " + e.getMessage());
				}
			}
			for(int i=0;i<params.length;i++)
			{
		   		System.out.println("Gruop_list...."+ Gruop_list.get(i).NAME);
			}
			return null;
		}
		
		
		
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			try
			{
			   if (progressDialog!=null)
			   {
		   progressDialog.dismiss();
			   }
			}catch(Exception e){}
			 // A null reply shows an alert with Message_data, which still holds the msg of the
			 // last parsed reply, or null if none was parsed.
			 if(Reply != null)
			 {
						if(Gruop_list!=null)
			     		{
							// Bind runs first so that the selected row is expanded before its
							// contents are replaced.
							Bind();
			     			// Member views go into the row at positions_ after its earlier
			     			// contents are removed, so repeated taps do not stack member lists.
			     			expandablelayout[positions_].removeAllViews();
							for(int i=0;i<Gruop_list.size();i++)
							{
								word_text=new TextView[Gruop_list.size()];
								word_view=new View[Gruop_list.size()];
							// Members alternate between two layouts by index: member 0 uses
							// result_list, member 1 uses result_list1, member 2 uses result_list
							// again.
							if(i%2==0)
							{
								word_view[i] = inflater.inflate(R.layout.result_list, null);
							}
							else
							{
								word_view[i] = inflater.inflate(R.layout.result_list1, null);
							}
							word_text[i]=(TextView)word_view[i].findViewById(R.id.content);
							expandablelayout[positions_].addView(word_view[i]);
							word_text[i].setText(Gruop_list.get(i).NAME);
							}
							// Clearing the list means a later reply without "success" draws
							// nothing, instead of drawing the old members again.
							Gruop_list=null;
			     		}
			     }
			 else
			 {
				 Util.showAlert(context,"Colgate Oral Care Center", 
							Message_data, false, null, true, "Ok", 0);
			 }
		
		}

		
}

}
