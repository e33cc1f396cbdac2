/*
 * Lists the saved records from the local fungshuiRecord table, newest id first. It offers a name
 * search, per-row delete and edit actions, an XML export, and a clear-all that empties the table.
 * loadRecords turns each row into a HashMap held in records, which the list adapter and the
 * context-menu handler both index by position. Actions go through small listener classes that each
 * receive this activity. onCreate also sets up a popup menu and an ad manager configuration
 * request.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cydavio.dbxml.DatabaseExporter;
import cydavio.filedialog.FileDialogFactory;
import net.slidingmenu.tools.AdManager;

public class actRecordList extends Activity {
	Context context;

	private ImageView searchButton;
	private ImageView backImage;
	private ImageView searchImage;
	EditText searchInput;

	PopupWindow popupWindow;

	/**
	 * These ids are compared against the dialog id in onCreateDialog and the context-menu item id
	 * in onContextItemSelected.
	 */
	static int openFileDialogId = 0;
	static int deleteMenuId = 1;
	static int editMenuId = 2;

	/**
	 * Rebuilt by loadRecords whenever the query returns rows; its positions match the list view's
	 * rows.
	 */
	ArrayList records;
	RecordListAdapter recordAdapter;

	boolean searchActive = false;
	/**
	 * Position of the long-pressed row, set in onContextItemSelected; it is -1 until then.
	 */
	int selectedPosition = -1;

	int pointCost = 89;
	String onlineFlag = "0";

	final void loadRecords(String filterWord) {
		SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("DwellingFungShuiRecords.db3", MODE_PRIVATE, null);
		// Checks sqlite_master first, so a missing table shows the no-record tip instead of
		// causing a query error.
		String sqlstr = "SELECT * FROM sqlite_master where type='table' and name='fungshuiRecord'";
		Cursor cursor = sqLiteDatabase.rawQuery(sqlstr, new String[] {});

		if (cursor.getCount() > 0) {
			sqlstr = "select ID,DTIME,DEGREE,MOUNT,FATE,ISSUB,BOUGHT,NAME,CIRCUMSTANCES from fungshuiRecord where 1=1 ";
			String[] args = new String[] {};
			// A blank or whitespace-only filter lists everything. Otherwise the untrimmed word is
			// wrapped in wildcards, so "ab" matches any NAME containing ab.
			if (!filterWord.trim().equals("")) {
				sqlstr += " and NAME like ?";
				args = new String[] { "%" + filterWord + "%" };
			}
			cursor.close();
			cursor = sqLiteDatabase.rawQuery(sqlstr + " order by id desc", args);
			int count = cursor.getCount();
			if (count > 0) {
				((TextView) findViewById(R.id.tvNoRecord)).setVisibility(View.GONE);

				ListView listView = (ListView) findViewById(R.id.list_items);// 得到列表实例

				records = new ArrayList();// 封装列表项的ArrayList对象
				HashMap itemValue[] = new HashMap[count];

				cursor.moveToFirst();
				for (int i = 0; i < count; i++) {
					String mount = cursor.getString(cursor.getColumnIndex("MOUNT"));
					String degree = cursor.getString(cursor.getColumnIndex("DEGREE"));
					// The display note joins mount and degree with a degree sign: mount N and
					// degree 12.5 give "N 12.5°". The raw DEGREE string is kept separately under
					// degree for editing.
					degree = mount + " " + degree + "\u00B0";

					itemValue[i] = new HashMap();
					itemValue[i].put("item_name", cursor.getString(cursor.getColumnIndex("NAME")));
					itemValue[i].put("item_note", degree);
					String dtime = cursor.getString(cursor.getColumnIndex("DTIME"));
					itemValue[i].put("item_time", dtime);
					itemValue[i].put("did", cursor.getString(cursor.getColumnIndex("ID")));
					itemValue[i].put("degree", cursor.getString(cursor.getColumnIndex("DEGREE")));
					itemValue[i].put("fate", cursor.getString(cursor.getColumnIndex("FATE")));
					itemValue[i].put("sub", cursor.getString(cursor.getColumnIndex("ISSUB")));
					// 封装到列表项HashMap对象中
					records.add(itemValue[i]);
					cursor.moveToNext();
				}

				recordAdapter = new RecordListAdapter(this, this, records);
				listView.setAdapter(recordAdapter);// 装入适配器
				listView.setOnItemClickListener(new RecordItemClickListener(this, cursor));// 设置列表项单击事件监听器

				// 为列表注册上下文菜单
				registerForContextMenu(listView);
				listView.setOnCreateContextMenuListener(new RecordContextMenuListener(this));

			} else {
				TextView txtNoRecord = (TextView) findViewById(R.id.tvNoRecord);
				txtNoRecord.setVisibility(View.VISIBLE);
				txtNoRecord.setText(R.string.tips03);

				// With no matches, the previous adapter's rows are cleared and the list is
				// notified, so an earlier result does not stay on screen after a search that finds
				// nothing.
				if (recordAdapter != null && recordAdapter.items != null)
					recordAdapter.items.clear();
				if (recordAdapter != null)
					recordAdapter.notifyDataSetChanged();
			}
		} else {
			TextView txtNoRecord = (TextView) findViewById(R.id.tvNoRecord);
			txtNoRecord.setVisibility(View.VISIBLE);
			txtNoRecord.setText(R.string.tips03);
		}
		sqLiteDatabase.close();
	}

	final void exportRecords(String fileName, String exportFolder) {
		SQLiteDatabase db = openOrCreateDatabase("DwellingFungShuiRecords.db3", MODE_PRIVATE, null);

		// mkdir creates only the last folder level. The export file is written to the storage
		// root, then exportFolder, then fileName with .xml appended.
		File exportFileDir = new File(Environment.getExternalStorageDirectory().getPath() + "/" + exportFolder);
		if (!exportFileDir.exists())
			exportFileDir.mkdir();

		DatabaseExporter sDBexport = new DatabaseExporter(db, Environment.getExternalStorageDirectory().getPath() + "/" + exportFolder + "/" + fileName + ".xml");
		boolean exported = sDBexport.exportDatabase();

		db.close();
		// labels13 is shown when exportDatabase reports success, tips05 otherwise.
		Toast.makeText(this, exported ? R.string.labels13 : R.string.tips05, Toast.LENGTH_SHORT).show();

	}

	final void clearRecords() {
		SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("DwellingFungShuiRecords.db3", MODE_PRIVATE, null);
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM sqlite_master where type='table' and name='fungshuiRecord'", new String[] {});

		if (cursor.getCount() > 0) {
			// The delete and the sequence reset share one transaction, so both apply or neither
			// does.
			sqLiteDatabase.beginTransaction(); // 手动设置开始事务
			try {
				sqLiteDatabase.delete("fungshuiRecord", "1=1", new String[] {});
				cursor.close();
				cursor = sqLiteDatabase.rawQuery("SELECT * FROM sqlite_sequence", new String[] {});
				// Resetting the AUTOINCREMENT counter makes the next inserted record get id 1
				// again.
				sqLiteDatabase.execSQL("update sqlite_sequence set seq=0 where name='fungshuiRecord'", new Object[] {});
				sqLiteDatabase.setTransactionSuccessful();
			} finally {
				sqLiteDatabase.endTransaction();
			}
		}
		cursor.close();
		sqLiteDatabase.close();
		// The activity closes after clearing, whether or not the table existed.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK for request code 0 closes this activity and reports RESULT_OK, without data,
		// to its caller.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) // 上下文菜单项单击事件处理方法
	{
		// 获得长按的列表项ID
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// The row id from the menu info is used directly as the index into records.
		selectedPosition = (int) info.id;

		// Delete only asks for confirmation here; the deletion itself is left to
		// DeleteRecordClickListener on OK.
		if (item.getItemId() == deleteMenuId) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.labels07);
			builder.setPositiveButton(R.string.ok, new DeleteRecordClickListener(this));
			builder.setNegativeButton(R.string.cancel, null);
			builder.show();

		} else if (item.getItemId() == editMenuId) {
			Intent intent = new Intent();
			// Opens actResult with type -1 and the row's stored values. fate and sub are parsed
			// from strings, with sub becoming true when above 0. parseInt and parseFloat throw if
			// a stored value is not numeric.
			intent.putExtra("type", (byte) -1);
			intent.putExtra("FID", Integer.parseInt((String) ((HashMap) records.get(selectedPosition)).get("did")));
			intent.putExtra("degree", Float.parseFloat((String) ((HashMap) records.get(selectedPosition)).get("degree")));
			intent.putExtra("fate", Integer.parseInt((String) ((HashMap) records.get(selectedPosition)).get("fate")));
			intent.putExtra("sub", Integer.parseInt((String) ((HashMap) records.get(selectedPosition)).get("sub")) > 0);
			intent.setClass(this, actResult.class);
			startActivity(intent);
		}

		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recordlist);
		context = this;

		// 关闭
		ImageView closeImage = (ImageView) findViewById(R.id.imgRLBack);
		closeImage.setOnClickListener(new CloseRecordListener(this));

		LayoutInflater menuInflater = LayoutInflater.from(this);
		View menuview = menuInflater.inflate(R.layout.recpopmenu, null);
		int popWidth = getResources().getDimensionPixelSize(R.dimen.popmenu_width);
		// Built once per activity, popmenu_width wide and as tall as its list.
		popupWindow = new PopupWindow(menuview, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

		ListView listView = (ListView) menuview.findViewById(R.id.listView);
		listView.setAdapter(new PopupMenuAdapter(this, this));
		listView.setFocusableInTouchMode(true);
		listView.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		// 更多
		ImageView moreImage = (ImageView) findViewById(R.id.imgRLmenu);
		moreImage.setOnClickListener(new PopupMenuClickListener(this));

		// 初始化广告管理器
		AdManager amManager = AdManager.getInstance(this);

		// Requests the online config value named adswitch asynchronously; OnlineConfigListener
		// receives the result later.
		amManager.asyncGetOnlineConfig("adswitch", new OnlineConfigListener(this));

		// 初始化数据
		loadRecords("");

		searchInput = (EditText) findViewById(R.id.edtSearch);

		searchButton = (ImageView) findViewById(R.id.imgRLSearch);
		searchImage = (ImageView) findViewById(R.id.imgSearch);
		backImage = (ImageView) findViewById(R.id.imgArBack);

		// Search is opened, submitted and closed through three listeners, each given this
		// activity.
		searchButton.setOnClickListener(new SearchOpenClickListener(this));
		searchImage.setOnClickListener(new SearchSubmitClickListener(this));
		backImage.setOnClickListener(new SearchCloseClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) // 创建对话框的方法，id是对话框ID
	{
		Dialog dialog = null; // 声明对话框

		// Only the open-file dialog is built; any other id returns null.
		if (id == openFileDialogId) { // 如果是OpenFile对话框
			Map<String, Integer> images = new HashMap<String, Integer>(); // 定义用于存储文件夹项目和图片资源ID的Map

			// Maps entry kinds to icons for root, parent folder, folder and xml file entries.
			images.put("/", R.drawable.filedialog_root); // 向Map中添加项目
			images.put("..", R.drawable.filedialog_folder_up);
			images.put(".", R.drawable.filedialog_folder);
			images.put("xml", R.drawable.filedialog_xmlfile);
			images.put("", R.drawable.filedialog_root);

			// Only files matching the ".xml;" type list are offered, with RecordDeleteCallback as
			// the dialog's callback.
			dialog = FileDialogFactory.createDialog(id, // 创建对话框
					this, // 以当前Activity为参数
					getResources().getString(R.string.openfile), // 对话框标题
					new RecordDeleteCallback(this), // 回调监听器
					".xml;", // 文件类型
					images); // 文件项目和图片Map
		}

		return dialog; // 返回dialog
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids Menu.FIRST and Menu.FIRST + 1 are matched in onOptionsItemSelected; the last
		// argument of each call sets its order.
		menu.add(Menu.NONE, Menu.FIRST + 0, 1, R.string.back);

		menu.add(Menu.NONE, Menu.FIRST + 1, 2, R.string.clear);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == Menu.FIRST + 0) {
			finish();
		}
		if (item.getItemId() == Menu.FIRST + 1) {
			// Clearing is only confirmed here; RecordClearListener runs on OK.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.labels06);
			builder.setPositiveButton(R.string.ok, new RecordClearListener(this));
			builder.setNegativeButton(R.string.cancel, null);
			builder.show();
		}

		return super.onOptionsItemSelected(item);
	}
}
