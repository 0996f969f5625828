/*
 * Holds one recipe's values and converts them between an incoming object and the indexed property
 * form used by the base type a_2 and the interface g. The two-argument constructor reads each
 * named property and turns text into Integer, String or RecipeDifficulty. Nested values go either
 * to the envelope or to the nested types' own constructors. getPropertyCount, getProperty and
 * getPropertyInfo describe the same 22 properties by index, so a caller walks indexes 0 to 21 and
 * pairs each value with its name and type. Plain getters and setters give direct access to every
 * field.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.a_2;
import org.a.a.g;
import org.a.a.n;
import org.a.a.o;
import org.a.a.p;

/**
 * This is the representation of a specific recipe in the recipe database.
 *
 */
public class Recipe extends a_2 implements Serializable, g {

	/**
	 * Every field starts null and stays null unless the parsing constructor finds its property or
	 * a setter sets it. The Integer wrappers, rather than int, let getProperty tell an absent
	 * number apart from zero.
	 */
	private RecipeDifficulty difficulty;
	private RecipeImages images;
	private RecipeLicence licence;
	private RecipeNutritiveValues nutritiveValues;
	private RecipePartner partner;
	/**
	 * prepareTime and the prepareTimeHours/prepareTimeMinutes pair are parsed and stored
	 * independently, as are totalTime and its hours/minutes pair. Nothing here derives one from
	 * another or checks that they agree.
	 */
	private Integer prepareTime;
	private Integer prepareTimeHours;
	private Integer prepareTimeMinutes;
	private Integer rating;
	private Integer ratingCount;
	private RecipeQuantities quantities;
	private Integer recipeId;
	private String recipeKey;
	private String shortDescription;
	private RecipeStepGroups stepGroups;
	private RecipeTags tags;
	private RecipeTips tips;
	private String title;
	private Integer totalTime;
	private Integer totalTimeHours;
	private Integer totalTimeMinutes;
	private RecipeVideos videos;

	/**
	 * Empty constructor
	 */
	public Recipe() {
		// intentionally empty
	}

	/**
	 * set all attributes from the SoapObject
	 * 
	 * @param pr
	 *            SoapObject
	 * @param envelope
	 */
	public Recipe(Object pr, ExtendedSoapSerializationEnvelope envelope) {

		// A null source leaves every field null, the same result as the empty constructor.
		if (pr == null) {
			return;
		}
		// Any non-null argument that is not an o makes this cast throw ClassCastException before
		// any field is set.
		o soapObject = (o) pr;

		// Each scalar block below follows one pattern, run only when c(name) is true. A value
		// whose class is exactly p is converted from its toString() text; getClass().equals means
		// a subclass of p falls through to the next test. Otherwise a value already of the field's
		// type is taken as is. Any other value, or null, leaves the field unchanged.
		if (soapObject.c("recipeId")) {
			Object property = soapObject.a("recipeId");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					// Integer.parseInt turns "42" into 42, but text such as "12.5" or " 7" throws
					// NumberFormatException. That exception escapes the constructor, so no later
					// property is read.
					recipeId = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				recipeId = (Integer) property;
			}
		}
		if (soapObject.c("difficulty")) {
			Object property = soapObject.a("difficulty");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					// fromString accepts only the exact names EASY, NORMAL and HARD. Text such as
					// "easy" therefore sets difficulty to null instead of throwing.
					difficulty = RecipeDifficulty.fromString(primitive.toString());
				}
			} else if (property != null && property instanceof RecipeDifficulty) {
				difficulty = (RecipeDifficulty) property;
			}
		}
		if (soapObject.c("rating")) {
			Object property = soapObject.a("rating");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					rating = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				rating = (Integer) property;
			}
		}
		if (soapObject.c("ratingCount")) {
			Object property = soapObject.a("ratingCount");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					ratingCount = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				ratingCount = (Integer) property;
			}
		}
		if (soapObject.c("recipeKey")) {
			Object property = soapObject.a("recipeKey");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					recipeKey = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				recipeKey = (String) property;
			}
		}
		if (soapObject.c("prepareTimeHours")) {
			Object property = soapObject.a("prepareTimeHours");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					prepareTimeHours = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				prepareTimeHours = (Integer) property;
			}
		}
		if (soapObject.c("prepareTimeMinutes")) {
			Object property = soapObject.a("prepareTimeMinutes");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					prepareTimeMinutes = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				prepareTimeMinutes = (Integer) property;
			}
		}
		if (soapObject.c("totalTimeHours")) {
			Object property = soapObject.a("totalTimeHours");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					totalTimeHours = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				totalTimeHours = (Integer) property;
			}
		}
		if (soapObject.c("totalTimeMinutes")) {
			Object property = soapObject.a("totalTimeMinutes");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					totalTimeMinutes = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				totalTimeMinutes = (Integer) property;
			}
		}
		if (soapObject.c("totalTime")) {
			Object property = soapObject.a("totalTime");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					totalTime = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				totalTime = (Integer) property;
			}
		}
		if (soapObject.c("prepareTime")) {
			Object property = soapObject.a("prepareTime");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					prepareTime = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				prepareTime = (Integer) property;
			}
		}
		// Same outcome as the other string blocks; the null test is simply done once in an outer
		// if.
		if (soapObject.c("title")) {
			Object property = soapObject.a("title");
			if (property != null) {
				if (property.getClass().equals(p.class)) {
					p primitive = (p) property;
					if (primitive.toString() != null) {
						title = primitive.toString();
					}
				} else if (property instanceof String) {
					title = (String) property;
				}
			}
		}
		if (soapObject.c("shortDescription")) {
			Object property = soapObject.a("shortDescription");
			if (property != null && property.getClass().equals(p.class)) {
				p primitive = (p) property;
				if (primitive.toString() != null) {
					shortDescription = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				shortDescription = (String) property;
			}
		}
		if (soapObject.c("partner")) {
			// partner and licence are resolved through envelope.get with their target class. The
			// fields below are instead built by passing the raw value to each type's own (Object,
			// envelope) constructor.
			partner = (RecipePartner) envelope.get(soapObject.a("partner"), RecipePartner.class);
		}
		if (soapObject.c("licence")) {
			licence = (RecipeLicence) envelope.get(soapObject.a("licence"), RecipeLicence.class);
		}
		if (soapObject.c("images")) {
			Object property = soapObject.a("images");
			// When the name is present, the field always receives a new object, even if the value
			// read is null.
			images = new RecipeImages(property, envelope);
		}
		if (soapObject.c("nutritiveValues")) {
			Object property = soapObject.a("nutritiveValues");
			nutritiveValues = new RecipeNutritiveValues(property, envelope);
		}
		if (soapObject.c("videos")) {
			Object property = soapObject.a("videos");
			videos = new RecipeVideos(property, envelope);
		}
		if (soapObject.c("tips")) {
			Object property = soapObject.a("tips");
			tips = new RecipeTips(property, envelope);
		}
		if (soapObject.c("quantities")) {
			Object property = soapObject.a("quantities");
			quantities = new RecipeQuantities(property, envelope);
		}
		if (soapObject.c("stepGroups")) {
			Object property = soapObject.a("stepGroups");
			stepGroups = new RecipeStepGroups(property, envelope);
		}
		if (soapObject.c("tags")) {
			Object property = soapObject.a("tags");
			tags = new RecipeTags(property, envelope);
		}
	}

	public RecipeDifficulty getDifficulty() {
		return difficulty;
	}

	public RecipeImages getImages() {
		return images;
	}

	public RecipeLicence getLicence() {
		return licence;
	}

	public RecipeNutritiveValues getNutritiveValues() {
		return nutritiveValues;
	}

	public RecipePartner getPartner() {
		return partner;
	}

	public Integer getPrepareTime() {
		return prepareTime;
	}

	public Integer getPrepareTimeHours() {
		return prepareTimeHours;
	}

	public Integer getPrepareTimeMinutes() {
		return prepareTimeMinutes;
	}

	/**
	 * Indexes must stay in step with getPropertyInfo and getPropertyCount: index 0 is recipeId, 1
	 * is difficulty and so on up to 21 for tags, in an order that differs from the field
	 * declarations. Most fields return p.NullSkip when null, but recipeId, rating, ratingCount and
	 * title are returned as is even when null. Any index outside 0 to 21 returns null.
	 */
	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return recipeId;
		}
		if (index == 1) {
			// difficulty is returned as its enum name; for example HARD becomes "HARD", which
			// fromString maps back to HARD when parsed.
			return (difficulty != null ? difficulty.toString() : p.NullSkip);
		}
		if (index == 2) {
			return rating;
		}
		if (index == 3) {
			return ratingCount;
		}
		if (index == 4) {
			return (recipeKey != null ? recipeKey : p.NullSkip);
		}
		if (index == 5) {
			return (prepareTimeHours != null ? prepareTimeHours : p.NullSkip);
		}
		if (index == 6) {
			return (prepareTimeMinutes != null ? prepareTimeMinutes : p.NullSkip);
		}
		if (index == 7) {
			return (totalTimeHours != null ? totalTimeHours : p.NullSkip);
		}
		if (index == 8) {
			return (totalTimeMinutes != null ? totalTimeMinutes : p.NullSkip);
		}
		if (index == 9) {
			return (totalTime != null ? totalTime : p.NullSkip);
		}
		if (index == 10) {
			return (prepareTime != null ? prepareTime : p.NullSkip);
		}
		if (index == 11) {
			return title;
		}
		if (index == 12) {
			return (shortDescription != null ? shortDescription : p.NullSkip);
		}
		if (index == 13) {
			return (partner != null ? partner : p.NullSkip);
		}
		if (index == 14) {
			return (licence != null ? licence : p.NullSkip);
		}
		if (index == 15) {
			return (images != null ? images : p.NullSkip);
		}
		if (index == 16) {
			return (nutritiveValues != null ? nutritiveValues : p.NullSkip);
		}
		if (index == 17) {
			return (videos != null ? videos : p.NullSkip);
		}
		if (index == 18) {
			return (tips != null ? tips : p.NullSkip);
		}
		if (index == 19) {
			return (quantities != null ? quantities : p.NullSkip);
		}
		if (index == 20) {
			return (stepGroups != null ? stepGroups : p.NullSkip);
		}
		if (index == 21) {
			return (tags != null ? tags : p.NullSkip);
		}
		return null;
	}

	/**
	 * Must equal the number of indexes handled in getProperty and getPropertyInfo. Raising it
	 * without adding cases makes the new indexes return null and leave info untouched.
	 */
	@Override
	public int getPropertyCount() {
		return 22;
	}

	/**
	 * For each index, e gets a type constant or class, a gets the same name the parsing
	 * constructor looks up, and b gets an empty string. An index outside 0 to 21 leaves info
	 * untouched, and the properties table is not used.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, n info) {
		if (index == 0) {
			info.e = n.INTEGER_CLASS;
			info.a = "recipeId";
			info.b = "";
		}
		if (index == 1) {
			// difficulty is declared with the string type, matching the enum name that getProperty
			// returns at index 1.
			info.e = n.STRING_CLASS;
			info.a = "difficulty";
			info.b = "";
		}
		if (index == 2) {
			info.e = n.INTEGER_CLASS;
			info.a = "rating";
			info.b = "";
		}
		if (index == 3) {
			info.e = n.INTEGER_CLASS;
			info.a = "ratingCount";
			info.b = "";
		}
		if (index == 4) {
			info.e = n.STRING_CLASS;
			info.a = "recipeKey";
			info.b = "";
		}
		if (index == 5) {
			info.e = n.INTEGER_CLASS;
			info.a = "prepareTimeHours";
			info.b = "";
		}
		if (index == 6) {
			info.e = n.INTEGER_CLASS;
			info.a = "prepareTimeMinutes";
			info.b = "";
		}
		if (index == 7) {
			info.e = n.INTEGER_CLASS;
			info.a = "totalTimeHours";
			info.b = "";
		}
		if (index == 8) {
			info.e = n.INTEGER_CLASS;
			info.a = "totalTimeMinutes";
			info.b = "";
		}
		if (index == 9) {
			info.e = n.INTEGER_CLASS;
			info.a = "totalTime";
			info.b = "";
		}
		if (index == 10) {
			info.e = n.INTEGER_CLASS;
			info.a = "prepareTime";
			info.b = "";
		}
		if (index == 11) {
			info.e = n.STRING_CLASS;
			info.a = "title";
			info.b = "";
		}
		if (index == 12) {
			info.e = n.STRING_CLASS;
			info.a = "shortDescription";
			info.b = "";
		}
		if (index == 13) {
			// partner and licence declare their own classes, while indexes 15 to 21 all declare
			// n.VECTOR_CLASS even though those fields hold the Recipe... nested types.
			info.e = RecipePartner.class;
			info.a = "partner";
			info.b = "";
		}
		if (index == 14) {
			info.e = RecipeLicence.class;
			info.a = "licence";
			info.b = "";
		}
		if (index == 15) {
			info.e = n.VECTOR_CLASS;
			info.a = "images";
			info.b = "";
		}
		if (index == 16) {
			info.e = n.VECTOR_CLASS;
			info.a = "nutritiveValues";
			info.b = "";
		}
		if (index == 17) {
			info.e = n.VECTOR_CLASS;
			info.a = "videos";
			info.b = "";
		}
		if (index == 18) {
			info.e = n.VECTOR_CLASS;
			info.a = "tips";
			info.b = "";
		}
		if (index == 19) {
			info.e = n.VECTOR_CLASS;
			info.a = "quantities";
			info.b = "";
		}
		if (index == 20) {
			info.e = n.VECTOR_CLASS;
			info.a = "stepGroups";
			info.b = "";
		}
		if (index == 21) {
			info.e = n.VECTOR_CLASS;
			info.a = "tags";
			info.b = "";
		}
	}

	public RecipeQuantities getQuantities() {
		return quantities;
	}

	/**
	 * Returns rating
	 * 
	 * @return Rating
	 */
	public Integer getRating() {
		return rating;
	}

	/**
	 * Returns the number of ratings of this recipe
	 * 
	 * @return the ratingCount
	 */
	public Integer getRatingCount() {
		return ratingCount;
	}

	public Integer getRecipeId() {
		return recipeId;
	}

	/**
	 * returns the recipeKey for the recipe
	 * 
	 * @return RecipeKey
	 */
	public String getRecipeKey() {
		return recipeKey;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public RecipeStepGroups getStepGroups() {
		return stepGroups;
	}

	/**
	 * Get the tags assigned to the recipe
	 * 
	 * @return Tags
	 */
	public RecipeTags getTags() {
		return tags;
	}

	public RecipeTips getTips() {
		return tips;
	}

	public String getTitle() {
		return title;
	}

	public Integer getTotalTime() {
		return totalTime;
	}

	public Integer getTotalTimeHours() {
		return totalTimeHours;
	}

	public Integer getTotalTimeMinutes() {
		return totalTimeMinutes;
	}

	public RecipeVideos getVideos() {
		return videos;
	}

	public void setDifficulty(RecipeDifficulty difficulty) {
		this.difficulty = difficulty;
	}

	public void setImages(RecipeImages images) {
		this.images = images;
	}

	public void setLicence(RecipeLicence licence) {
		this.licence = licence;
	}

	public void setNutritiveValues(RecipeNutritiveValues nutritiveValues) {
		this.nutritiveValues = nutritiveValues;
	}

	public void setPartner(RecipePartner partner) {
		this.partner = partner;
	}

	/**
	 * Set the preparation time of the recipe
	 * 
	 * @param prepareTime
	 */
	public void setPrepareTime(Integer prepareTime) {
		// Stored as given, with no range check and no change to prepareTimeHours or
		// prepareTimeMinutes.
		this.prepareTime = prepareTime;
	}

	/**
	 * Set the preparation time in hours
	 * 
	 * @param prepareTimeHours
	 */
	public void setPrepareTimeHours(Integer prepareTimeHours) {
		this.prepareTimeHours = prepareTimeHours;
	}

	/**
	 * Set the preparation time in minutes
	 * 
	 * @param prepareTimeMinutes
	 */
	public void setPrepareTimeMinutes(Integer prepareTimeMinutes) {
		this.prepareTimeMinutes = prepareTimeMinutes;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setQuantities(RecipeQuantities quantities) {
		this.quantities = quantities;
	}

	/**
	 * Set the rating for the recipe
	 * 
	 * @param rating
	 *            Rating
	 */
	public void setRating(Integer rating) {
		this.rating = rating;
	}

	/**
	 * Set the number of ratings of the recipe
	 * 
	 * @param ratingCount
	 */
	public void setRatingCount(Integer ratingCount) {
		this.ratingCount = ratingCount;
	}

	/**
	 * Set the id of the recipe
	 */
	public void setRecipeId(Integer recipeId) {
		this.recipeId = recipeId;
	}

	/**
	 * sets the recipeKey for the recipe
	 * 
	 * @param recipeKey
	 *            RecipeKey
	 */
	public void setRecipeKey(String recipeKey) {
		this.recipeKey = recipeKey;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setStepGroups(RecipeStepGroups stepGroups) {
		this.stepGroups = stepGroups;
	}

	/**
	 * Set the tags of the recipe
	 * 
	 * @param tags
	 *            Tags
	 */
	public void setTags(RecipeTags tags) {
		this.tags = tags;
	}

	public void setTips(RecipeTips tips) {
		this.tips = tips;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Set the total time of the recipe
	 * 
	 * @param totalTime
	 */
	public void setTotalTime(Integer totalTime) {
		// Stored as given, with no range check and no change to totalTimeHours or
		// totalTimeMinutes.
		this.totalTime = totalTime;
	}

	/**
	 * Set the total time in hours
	 * 
	 * @param totalTimeHours
	 */
	public void setTotalTimeHours(Integer totalTimeHours) {
		this.totalTimeHours = totalTimeHours;
	}

	/**
	 * Set the total time in minutes
	 * 
	 * @param totalTimeMinutes
	 */
	public void setTotalTimeMinutes(Integer totalTimeMinutes) {
		this.totalTimeMinutes = totalTimeMinutes;
	}

	public void setVideos(RecipeVideos videos) {
		this.videos = videos;
	}
}
