-- The metadata store: one metadata row per metadata object (the table of class Metadata too), its
-- values, a table for each class that the setup routines name, and a metadata row for each class.
CREATE TABLE metadata (id text PRIMARY KEY DEFAULT gen_random_uuid()::text, type text NOT NULL, key_name text NOT NULL UNIQUE);
CREATE TABLE metadata_value (id text NOT NULL REFERENCES metadata, name text NOT NULL, value text, PRIMARY KEY (id, name));
CREATE TABLE md_class (id text PRIMARY KEY);
CREATE TABLE md_dimension (id text PRIMARY KEY);
CREATE TABLE md_attribute_date (id text PRIMARY KEY);
CREATE TABLE md_web_date (id text PRIMARY KEY);
CREATE TABLE md_attribute_integer (id text PRIMARY KEY);
CREATE TABLE md_attribute_long (id text PRIMARY KEY);
CREATE TABLE md_attribute_decimal (id text PRIMARY KEY);
CREATE TABLE md_attribute_double (id text PRIMARY KEY);
CREATE TABLE md_attribute_float (id text PRIMARY KEY);
CREATE TABLE metadata_relationship (id text PRIMARY KEY, parent_id text, child_id text);
INSERT INTO metadata (type, key_name) VALUES
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.Metadata'),
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.MdClass'),
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.MdDimension'),
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.MdAttributeDate'),
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.MdWebDate'),
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.MdAttributeInteger'),
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.MdAttributeLong'),
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.MdAttributeDecimal'),
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.MdAttributeDouble'),
  ('com.runwaysdk.system.metadata.MdBusiness', 'com.runwaysdk.system.metadata.MdAttributeFloat'),
  ('com.runwaysdk.system.metadata.MdRelationship', 'com.runwaysdk.system.metadata.MetadataRelationship');
