/*
 * Supplies an eight-row settings list in which row 0 shows the profile picture and rows 1 to 7
 * show a title, a value and an arrow. The constructor copies profile fields from the shared
 * LetswinParams user into a private UserData. getView reads that copy and GetData returns the same
 * object, so changes to it appear once the list is redrawn. The ID and picture rows read the
 * shared user directly.
 */
package net.torbevan.app2.features.settings.modify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.torbevan.app2.R;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.UserData;

public class SetDataAdapter extends BaseAdapter {

	private UserData mUserData;
	private Context mContext;
	private LayoutInflater inflater;

	public static final int PROFILE_PHOTO = 0;
	public static final int TORBEVAN_ID = 1;
	public static final int NICKNAME = 2;
	public static final int BIRTHDAY = 3;
	public static final int PHONE = 4;
	public static final int ADDR = 5;
	public static final int REGION = 6;
	public static final int PASSWORD = 7;

	/**
	 * Row count for getCount; the position constants run from 0 to 7, so this must stay one above
	 * the highest of them.
	 */
	private final int LEN = 8;

	private LetswinParams mLRrams;

	public SetDataAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		mLRrams = LetswinParams.getInstance();
		mUserData = new UserData();
		mUserData.m_gender = mLRrams.m_user.m_gender;
		mUserData.m_address = mLRrams.m_user.m_address;
		mUserData.m_birthday = mLRrams.m_user.m_birthday;
		mUserData.m_email = mLRrams.m_user.m_email;
		mUserData.m_language = mLRrams.m_user.m_language;
		mUserData.m_nickname = mLRrams.m_user.m_nickname;
		mUserData.m_phone = mLRrams.m_user.m_phone;
		// nationCode is read into m_nation before it is overwritten with the user's own nation, so
		// these two lines must keep this order.
		mUserData.m_nation = mLRrams.nationCode;
		mLRrams.nationCode = mLRrams.m_user.m_nation;

	}

	public UserData GetData() {

		return mUserData;
	}

	@Override
	public int getCount() {
		return LEN;
	}

	@Override
	public Object getItem(int position) {
		// Rows have no backing item, so callers go by position, which getItemId simply echoes.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		ViewHolderHeadShot holderHeadShot;

		// Both branches inflate a new view and replace convertView, and the holders are local and
		// never attached to the view.
		if (position == 0) {
			holderHeadShot = new ViewHolderHeadShot();
			convertView = inflater.inflate(
					R.layout.item_user_setdata_headshot, null);
			holderHeadShot.profilePhoto = (ImageView) convertView
					.findViewById(R.id.profile_photo);
			holderHeadShot.profilePhoto
					.setImageBitmap(mLRrams.m_user.m_userpicbitmap);
		} else {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_user_setdata, null);

			holder.title = (TextView) convertView
					.findViewById(R.id.setdata_textView_title);
			holder.content = (TextView) convertView
					.findViewById(R.id.setdata_textView_content);
			holder.arrow = (ImageView) convertView
					.findViewById(R.id.setting_arrow);

			switch (position) {

			case TORBEVAN_ID:
				holder.title.setText(R.string.torbevan_id);
				holder.content.setText(mLRrams.m_user.m_account);
				// 0 and 8 are View.VISIBLE and View.GONE, so the account ID is shown with no
				// arrow.
				holder.content.setVisibility(0);
				holder.arrow.setVisibility(8);
				break;

			case NICKNAME:
				holder.title.setText(R.string.nickname);
				holder.content.setText(mUserData.m_nickname);
				holder.arrow.setVisibility(0);
				break;

			case BIRTHDAY:
				holder.title.setText(R.string.birthday);
				holder.content.setText(mUserData.m_birthday);
				holder.arrow.setVisibility(0);
				break;

			case PHONE:
				holder.title.setText(R.string.phone_number);
				holder.content.setText(mUserData.m_phone);
				holder.arrow.setVisibility(0);
				break;

			case ADDR:
				holder.title.setText(R.string.address);
				holder.content.setText(mUserData.m_address);
				holder.content.setVisibility(0);
				holder.arrow.setVisibility(0);
				break;

			case REGION:
				holder.title.setText(mContext.getString(R.string.region));
				holder.content.setText(mUserData.m_nation);
				holder.arrow.setVisibility(0);
				break;

			case PASSWORD:
				holder.title.setText(mContext.getString(R.string.set_password));
				// The password itself is never shown; blank spaces fill the value area.
				holder.content.setText("          ");
				holder.arrow.setVisibility(0);
				break;

			default:
				break;
			}
		}
		return convertView;
	}

	private class ViewHolder {
		TextView title;
		TextView content;
		ImageView arrow;
	}

	private class ViewHolderHeadShot {
		ImageView profilePhoto;
	}

	/**
	 * Refills the copy the same way the constructor does, so on a second call nationCode already
	 * holds the user's nation and m_nation becomes that value.
	 */
	public void setUserData(UserData setData) {

		if (mUserData == null)
			mUserData = new UserData();
		mUserData.m_gender = mLRrams.m_user.m_gender;
		mUserData.m_address = mLRrams.m_user.m_address;
		mUserData.m_birthday = mLRrams.m_user.m_birthday;
		mUserData.m_email = mLRrams.m_user.m_email;
		mUserData.m_language = mLRrams.m_user.m_language;
		mUserData.m_nickname = mLRrams.m_user.m_nickname;
		mUserData.m_phone = mLRrams.m_user.m_phone;
		mUserData.m_nation = mLRrams.nationCode;
		mLRrams.nationCode = mLRrams.m_user.m_nation;
	}

}
