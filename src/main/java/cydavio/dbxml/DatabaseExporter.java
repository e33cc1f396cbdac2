/*
 * Dumps each SQLite table of type table, except android_metadata and sqlite_sequence, into one XML
 * file. The constructor opens the output file and wraps it in an ExportWriter. exportDatabase then
 * walks sqlite_master and calls exportTable for each table it keeps. exportTable writes a table
 * element holding one row per record and one col per column, with XML special characters in values
 * escaped. If the constructor could not open the file, the writer stays null and exportDatabase
 * returns false.
 */
package cydavio.dbxml;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DatabaseExporter
{
	private String outputPath = "/hpo/HPOData.xml";
	private SQLiteDatabase database;
	private ExportWriter writer;

	public DatabaseExporter(SQLiteDatabase db, String outputPath)
	{
		this.database = db;
		this.outputPath =  outputPath;
		try
		{
			File output = new File(this.outputPath);
			// createNewFile leaves an existing file alone, but the FileOutputStream opened next
			// truncates it, so each export starts from an empty file.
			output.createNewFile();
			FileOutputStream fos = new FileOutputStream(output);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			this.writer = new ExportWriter(this, bos);
		}
		catch(FileNotFoundException e)
		{
			// On either failure the writer stays null, which exportDatabase reports as false.
			e.printStackTrace();
		}
		catch(IOException e)
		{
			System.out.println("文件名:" + outputPath);
			e.printStackTrace();
		}
	}

	private void exportTable(String tableName) throws IOException
	{
		this.writer.startTable(tableName);
		String query = "select * from " + tableName;
		Cursor cursor = this.database.rawQuery(query, new String[0]);
		int columnCount = cursor.getColumnCount(); // 获取列的个数
		Cursor pcursor = cursor;
		pcursor.moveToFirst();
		// For an empty table moveToFirst leaves the position equal to the count (0), so the loop
		// is skipped and only the table element is written.
		while (pcursor.getPosition() < pcursor.getCount())
		{
			this.writer.startRow();
			for (int idx = 0; idx < columnCount; idx++)
			{
				if (pcursor == null) continue;
				// 取出字段的名称
				String name = pcursor.getColumnName(idx);
				// 得到每一个字段对应的值
				String value = (pcursor.getString(idx) == null ? ""
					: pcursor.getString(idx).replaceAll("&", "&amp;")
						.replaceAll("<", "&lt;").replaceAll(">", "&gt;")
						.replaceAll("'", "&apos;").replaceAll("\"", "&quot;"));
				// The value above had & replaced first, so the entities added by the later
				// replacements are not escaped a second time; a SQL NULL is written as an empty
				// col.
				this.writer.writeColumn(name, value);
			}
			this.writer.endRow();
			// After the last row the position equals the count, which ends the loop.
			pcursor.moveToNext();
		}
		pcursor.close();
		this.writer.endTable();
	}

	// false when the file couldn't be made or written
	public boolean exportDatabase() 
	{
		// Null only when the constructor could not open the output file.
		if (this.writer == null)
			return false;
		try
		{
			// 开始导出数据库
			this.writer.startDatabase(this.database.getPath());
			// 得到所有的表
			String sql = "SELECT * FROM sqlite_master";
			Cursor cursor = this.database.rawQuery(sql, new String[0]);
			cursor.moveToFirst();
			while (cursor.getPosition() < cursor.getCount())
			{
				// sqlite_master also lists indexes, triggers and views, so the type check below
				// keeps only tables.
				String tableName = cursor.getString(cursor.getColumnIndex("name"));
				// 跳过元数据表, and indexes and triggers
				if (!tableName.equals("android_metadata") && !tableName.equals("sqlite_sequence")
						&& cursor.getString(cursor.getColumnIndex("type")).equals("table"))
					exportTable(tableName);
				cursor.moveToNext();
			}
			cursor.close();
			this.writer.endDatabase();
			// Closing the buffered stream flushes it; without this the end of the XML could stay
			// in the buffer.
			this.writer.close();
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}
}
