/*
 * Text model that accepts an insertion only when the resulting text, after dropping one trailing
 * '%', parses as an int, such as "25%" or "-3"; otherwise it beeps and leaves the text unchanged.
 */
import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class ComboDoc extends PlainDocument	
{
	public void insertString(int offset , String str, AttributeSet a)
			throws BadLocationException
	{
		String oldString = getText(0,getLength());
		String newString = oldString.substring(0,offset) + str +
							oldString.substring(offset);

		if(newString.charAt(newString.length()-1) == '%')
		{
			newString = newString.substring(0,newString.length()-1);
		}
				
		try
		{
			Integer.parseInt(newString);
			super.insertString(offset,str,a);
		}
		catch(Exception e)
		{
			Toolkit.getDefaultToolkit().beep();
		}		
	}
	
}
