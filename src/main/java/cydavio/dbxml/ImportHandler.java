/*
 * SAX handler that turns an export document into inserts. Each element start sets one-byte flags
 * for the database, table, row and column levels, where 0 means the level is being imported.
 * characters collects text only while the column flag is 0, and the end of a row inserts the
 * collected ContentValues into the current table. A matching export-database opens the database on
 * the importer, each imported table runs in its own transaction, and the closing export-database
 * closes the database. Counters record what was imported and skipped.
 */
package cydavio.dbxml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class ImportHandler extends DefaultHandler
{
	final DatabaseImporter importer;
	String currentElement;
	String databaseName;
	String tableName;
	String columnName;
	String[] columnNames;
	String[] tableNames;
	String databasePath;
	ContentValues values = new ContentValues();
	/**
	 * Any nonzero value blocks its level: 1 marks a rejected element, while 2, 3 and 4 are set by
	 * an enclosing level before its children start.
	 */
	byte databaseState = (byte) 1;
	byte tableState = (byte) 1;
	byte rowState = (byte) 1;
	byte columnState = (byte) 1;
	private int importedDatabases = 0;
	private int importedTables = 0;
	private int insertedRows = 0;
	private int parsedValues = 0;
	private int skippedDatabases = 0;
	private int skippedTables = 0;
	private int skippedRows = 0;
	private int skippedColumns = 0;

	public ImportHandler(DatabaseImporter databaseImporter)
	{
		super();
		this.importer = databaseImporter;
	}

	public int getInsertedRows() 
	{
		return insertedRows;
	}
	
	public void configure(String databasePath, String[] tableNames, String[] columnNames)
	{
		this.columnNames = columnNames;
		this.databasePath = databasePath;
		this.tableNames = tableNames;
	}

	public int getSkippedTables()
	{
		return skippedTables;
	}

	public int getSkippedRows()
	{
		return skippedRows;
	}

	@Override
	public void characters(char[] ch, int start, int length) 
	{
		// Text outside an accepted column is ignored, and so is the ID column, because the created
		// tables fill ID by autoincrement.
		if (columnState != (byte) 0 || columnName.equals("ID")) return;
		String value = new String(ch, start, length);
		value.replaceAll("&quot;", "\"").replaceAll("&apos;", "'")
			 .replaceAll("&amp;", "&").replaceAll("&lt;", "<")
			 .replaceAll("&gt;", ">");
		// The parser may hand one text over in several pieces, as around an entity.
		String previous = values.getAsString(columnName);
		// For example, text R&D delivered as R, & and D ends up stored as R&D.
		values.put(columnName, previous == null ? value : previous + value);
		// Counts text pieces, not columns, so one value split in three adds three.
		parsedValues++;
	}

	@Override
	public void endDocument()
	{
	}

	@Override
	public void endElement(String uri, String localName, String qName)
	{
		currentElement = localName;
		if (localName.equals("export-database"))
		{
			if (databaseState == (byte) 0)
			{
				// Closes the database opened by the matching start element.
				importer.database.close();
				importedDatabases++;
			}
			else
			{
				skippedDatabases++;
			}
			return;
		}
		if (localName.equals("table"))
		{
			if (tableState == (byte) 0)
			{
				try
				{
					// Marks the table's inserts for commit; the finally block ends the transaction
					// either way, so each table's rows commit together.
					importer.database.setTransactionSuccessful();
				}
				catch (Exception e)
				{
				}
				finally
				{
					importer.database.endTransaction();		
				}
				importedTables++;
			}
			else
			{
				skippedTables++;
			}
			return;
		}	
		if (localName.equals("row"))
		{
			if (rowState == (byte) 0)
			{
				// insert returns -1 when the row could not be inserted, which is counted as
				// skipped.
				if (importer.database.insert(tableName, null, values) != -1)
					insertedRows++;
				else
					skippedRows++;
			}
			else
			{
				skippedRows++;
			}
			return;
		}
		if (localName.endsWith("col") && columnState != (byte) 0)
		{
			skippedColumns++;
		}
	}

	@Override
	public void startDocument() 
	{

	}

	@Override
	public void startElement(String uri, String localName, 
							 String qName, Attributes attributes)
	{
		currentElement = localName;
		if (localName.equals("export-database"))
		{
			// The exporter writes the full path of the source database here.
			databaseName = attributes.getValue("name");
			// an export of the database named by databasePath, from wherever it was made, goes
			// into that database here
			if (databaseName.endsWith(new java.io.File(this.databasePath).getName()))
			{
				databaseState = (byte) 0;
				// The file is created if it does not exist yet.
				importer.database = SQLiteDatabase.openOrCreateDatabase(this.databasePath, null);
				// Child levels stay blocked (2) until a listed table starts.
				tableState = (byte) 2;
				rowState = (byte) 2;
				columnState = (byte) 2;
			}
			else
			{
				databaseState = (byte) 1;
				tableState = (byte) 1;
				rowState = (byte) 1;
				columnState = (byte) 1;
			}
		}
		else if (localName.equals("table"))
		{
			tableName = attributes.getValue("name");
			boolean match = false;
		
			// Exact match against the configured list; configure must have set non-null tableNames
			// and columnNames before parsing.
			for (byte i = 0; i < this.tableNames.length; ++i)
			{
				if (tableNames[i].equals(tableName))
				{
					match = true;
					break;
				}
			}
			
			// With tableName notes and columnNames {"title","body"}, the statement below is create
			// table if not exists notes(ID INTEGER PRIMARY KEY AUTOINCREMENT,title,body), with no
			// declared column types.
			if (match && databaseState == (byte) 0)
			{
				// the table it imports into, with the columns it takes
				this.importer.database.execSQL("create table if not exists " + tableName
					+ "(ID INTEGER PRIMARY KEY AUTOINCREMENT," + String.join(",", this.columnNames) + ")");
				tableState = (byte) 0;
				// Begun after the create statement, so only the row inserts fall inside the
				// transaction.
				importer.database.beginTransaction();
				// Rows stay blocked (3) until a row element starts.
				rowState = (byte) 3;
				columnState = (byte) 3;
			}
			else
			{
				// a table it doesn't import ends the one before it
				tableState = (byte) 1;
				// Rows of a rejected table stay blocked, because a row start checks for tableState
				// 0.
				rowState = (byte) 1;
				columnState = (byte) 1;
				if (databaseState == (byte) 0)
				{
					// create table
					String createTableSQL = 
						"create table if not exists estRecord(" +
						"ID INTEGER PRIMARY KEY AUTOINCREMENT," +
						"DTIME DATETIME," +
						"NAME VARCHAR (30)," +
						"NOTE VARCHAR (30)," +
					    "YEAR INTEGER," +
						"MONTH INTEGER," +
						"DAY INTEGER," +
						"HOUR INTEGER," +
						"MINUTE INTEGER," +
						"LONGITUDE DOUBLE," +
						"UTC VARCHAR (40)," +
						"SEX1 VARCHAR (10)," +
						"SEX2 VARCHAR (10)," +
						"BIRTHYEAR1 INTEGER," +
						"BIRTHYEAR2 INTEGER," +
						"OTHERELEGMETHOD BOOLEAN," +
						"REASON TEXT," +
						"VERIFY TEXT)";
					// Runs for each non-imported table met while a database is active; if not
					// exists makes the repeats harmless.
					this.importer.database.execSQL(createTableSQL);
				}
			}
		}
		else if (localName.equals("row"))
		{
			if (tableState == (byte) 0)
			{
				rowState = (byte) 0;
				values = null;
				// A fresh set per row keeps one row's columns from carrying over into the next.
				values = new ContentValues();
				// Columns stay blocked until an accepted col starts.
				columnState = (byte) 4;
			}
		}
		else if (localName.equals("col"))
		{
			columnName = attributes.getValue("name");
			boolean match = false;		
			for (byte i = 0; i < this.columnNames.length; ++i)
			{
				if (columnNames[i].equals(columnName))
				{
					match = true;
					break;
				}
			}
			// A column is taken only when it is listed and sits inside an accepted row.
			if (match && rowState == (byte) 0)
			{
				columnState = (byte) 0;
			}
			else
			{
				if (rowState == (byte) 0)
				{
					// Outside accepted rows the flag keeps its earlier nonzero value.
					columnState = (byte) 4;
				}				
			}
		}
	}
}
