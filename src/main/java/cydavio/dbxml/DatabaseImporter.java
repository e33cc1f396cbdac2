/*
 * Loads an XML export into an SQLite database by running a SAX parse inside the constructor.
 * ImportHandler does the inserts and keeps the counts the getters return. The handler is
 * configured before parsing because it reads the target path, table list and column list as
 * elements arrive. It also opens the database into the package-visible database field when it
 * meets a matching export-database element.
 */
package cydavio.dbxml;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class DatabaseImporter
{
	/**
	 * Assigned by ImportHandler, not by this class.
	 */
	SQLiteDatabase database;
	private int status = 0;
	private ImportHandler handler = new ImportHandler(this);

	public DatabaseImporter(String filePath, String databasePath, 
							String[] tableNames ,String[] columnNames) throws FileNotFoundException
	{
		this.handler.configure(databasePath, tableNames, columnNames);	
		// A missing file is the only failure thrown to the caller; parse errors below are printed,
		// and the counts keep whatever was reached.
		if (!new File(filePath).exists())
			throw new FileNotFoundException(filePath);
		try
		{
			File file = new File(filePath);
			if (file.exists() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				SAXParserFactory parserFactory = SAXParserFactory.newInstance();
				// the handler reads local names, which a parser gives only when namespace-aware
				parserFactory.setNamespaceAware(true);
				SAXParser saxParser = parserFactory.newSAXParser();
				XMLReader xmlReader = saxParser.getXMLReader();
				xmlReader.setContentHandler(this.handler);
				// Every external entity resolves to empty input, so the parse reads nothing beyond
				// the given file.
				xmlReader.setEntityResolver(new EntityResolver()
				{
					@Override
					public InputSource resolveEntity(String publicId, String systemId)
					{
						// 不加载外部实体
						return new InputSource(new StringReader(""));
					}
				});
				FileInputStream in = new FileInputStream(file);
				try
				{
					xmlReader.parse(new InputSource(in));
				}
				finally
				{
					// Closed even when parse throws.
					in.close();
				}
			}
			else
			{
				// Set when external storage is not mounted, in which case nothing is parsed.
				status = 1;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

    public int getInsertedRows()
    {
    	return handler.getInsertedRows();
    }

	public int getSkippedTables()
	{
		return handler.getSkippedTables();
	}
	
	public int getSkippedRows()
	{
		return handler.getSkippedRows();
	}

}
