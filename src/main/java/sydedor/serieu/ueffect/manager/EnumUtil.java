/*
 * Looks up enum constants by name through reflection, so a caller can pass several candidate names
 * and get whichever ones the server's enum declares.
 */
package sydedor.serieu.ueffect.manager;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.Statistic;

public class EnumUtil {

	/**
	 * Returns the first name that is a declared constant. Missing names and other static fields
	 * are skipped, and null is returned when nothing matches.
	 */
	public static <T extends Enum<?>> T valueOf(Class<T> enumClass, String... names) {
		for(String name : names) {
			try {
				Field enumField = enumClass.getDeclaredField(name);
				if (!enumField.isEnumConstant())
					continue;
				return (T)enumField.get(null);}
			catch(NoSuchFieldException | IllegalAccessException e) {}}
		return null;}
	
	/**
	 * Uses the same test but collects every match. Duplicates collapse in the set, and no match
	 * gives an empty set.
	 */
	public static <T extends Enum<?>> Set<T> getAllMatching(Class<T> enumClass, String... names) {
		Set<T> set = new HashSet<>();
		for(String name : names) {
			try {
				Field enumField = enumClass.getDeclaredField(name);
				if (!enumField.isEnumConstant())
					continue;
				set.add((T)enumField.get(null));}
			catch(NoSuchFieldException | IllegalAccessException e) {}}
		return set;}	 
	 
	public static Material getMaterial(String... names) {
		return valueOf(Material.class, names);}
	
	public static Statistic getStatistic(String... names) {
		return valueOf(Statistic.class, names);}
	
	public static Sound getSound(String... names) {
		return valueOf(Sound.class, names);}
	
}
