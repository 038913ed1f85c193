package unnamed;

/**
 * Passes selected commands on to a Handler; the source item is dropped.
 */
public class CommandForwarder implements ItemListener
{

	public Handler target;
	
	public static String[] split(String string, char what ,boolean useRegex)
	{
		/* what and useRegex are not used - always splits at ',' */
		
		/* splits for an expression "aa,b," -> aa b and empty string */
		
		String remain= new String(string);
		int pos=-1;
		
		int count=countChar(string,',');					
		String[] retval= new String[count+1];
		
		if (count > 0)
		{
			int currentIndex=0;
			pos = string.indexOf(',');
			while (pos >= 0)
			{
				String part = remain.substring(0, pos);
				retval[currentIndex]=part.trim();
				currentIndex++;
				remain = remain.substring(pos + 1);
				pos = remain.indexOf(',');
			}
			retval[currentIndex]=remain.trim();						
		}
		else retval[0] = string.trim();
		
		return retval;
	}
	
	
	public static int countChar(String s, char what)
	{
		int pos=0;
		int counter=0;
		pos = s.indexOf(what, 0);
		while (pos >= 0)
		{
			counter++;
			pos=s.indexOf(what, pos+1);
		}
		return counter;
	}

	
	public CommandForwarder(Handler target)
	{
		this.target = target;
	}
	
	/**
	 * Leaves target null; it must be assigned before a selection arrives, because onItemSelected
	 * dereferences it.
	 */
	public CommandForwarder ( )
	{
		
	}
	
	/**
	 * passes the call to the target handler
	 */
	public void onItemSelected(Command cmd, FormItem source)
	{
		target.handle(cmd );
	}

}
