/*
 * Writes export markup as raw bytes to a buffered stream, one call per element start or end, with
 * no declaration, whitespace or escaping of its own. Callers nest the calls as database, table,
 * row, col and end each level in reverse order. DatabaseExporter escapes values before calling
 * writeColumn. Text is encoded with the platform default charset through getBytes().
 */
package cydavio.dbxml;

import java.io.BufferedOutputStream;
import java.io.IOException;

public class ExportWriter
{
	final DatabaseExporter exporter;
	private BufferedOutputStream out;

	public ExportWriter(DatabaseExporter exporter, BufferedOutputStream out)
	{
		this.exporter = exporter;
		this.out = out;
	}

	public void close() throws IOException
	{
		// Closing the buffered stream flushes it and closes the file stream beneath it.
		if (out != null)
			this.out.close();
	}

	public void startDatabase(String name) throws IOException
	{
		// Attribute values are put in single quotes, and ImportHandler reads them back by the
		// attribute name.
		String startDatabase = "<export-database name='" + name + "'>";
		out.write(startDatabase.getBytes());
	}

	public void writeColumn(String colName, String value) throws IOException
	{
		String column = "<col name='" + colName + "'>" + value + "</col>";
		out.write(column.getBytes());
	}

	public void endDatabase() throws IOException
	{
		String endDatabase = "</export-database>";
		out.write(endDatabase.getBytes());
	}

	public void startTable(String name) throws IOException
	{
		String startTable = "<table name='" + name + "'>";
		out.write(startTable.getBytes());
	}

	public void endTable() throws IOException
	{
		String endTable = "</table>";
		out.write(endTable.getBytes());
	}

	public void startRow() throws IOException
	{
		String startRow = "<row>";
		out.write(startRow.getBytes());
	}

	public void endRow() throws IOException
	{
		String endRow = "</row>";
		out.write(endRow.getBytes());
	}
}
